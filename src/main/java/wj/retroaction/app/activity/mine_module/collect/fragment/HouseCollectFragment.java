/*
 * Fragment that lists the user's saved houses in a paged, pull-to-refresh recycler and lets a long
 * press remove one. Dagger injects the presenter in initInjector. initUiAndListener then builds
 * the adapter through that presenter, passing in mListInfoItem, and requests page 1. Results come
 * back through the view methods: getHouseListSuccess resets or appends a page, and setCollect
 * drops the row saved in clickPosition. Paging depends on currentPage and mLastRequestSize, and a
 * bus event can remove a house that was uncollected on another screen.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.HouseCollectEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.app.activity.mine_module.collect.ioc.DaggerMyCollectComponent;
import wj.retroaction.app.activity.mine_module.collect.ioc.MyCollectModule;
import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;
import wj.retroaction.app.activity.mine_module.collect.view.IHouseCollectView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(openAnimation = 4)
public class HouseCollectFragment extends BaseFragment<MyHouseCollectPresenter> implements IHouseCollectView,
        IshangzuRecycler.LoadingListener, IshangzuRecycler.ReloadOnClick {

    @Inject
    MyHouseCollectPresenter myHouseCollectPresenter;
    IshangzuRecycler rv_list;
    IshangzuRecyclerAdapter<HouseCollectBean> mAdapter;
    /**
     * Click handlers and empty checks read this list by adapter position, so it has to track the
     * adapter's rows.
     */
    List<HouseCollectBean> mListInfoItem = new ArrayList<>();
    /**
     * Page index starting at 1. Refresh and reload reset it to 1, and only onLoadMore advances it.
     */
    private int currentPage = 1;
    private static final int PAGE_SIZE = 8;
    /**
     * Passed to the presenter on each request. It is true for the first load and reload, and false
     * for pull-to-refresh and paging.
     */
    private boolean mShowLoading = true;
    /**
     * Size of the last page received. It starts at 0, so a load-more before any success shows the
     * no-more footer.
     */
    int mLastRequestSize = 0;

    @Override
    public void initInjector() {
        // Wraps this fragment in a new module so the presenter receives it as its view.
        // initAdapter and initUiAndListener use the presenter, so injection has to happen first.
        DaggerMyCollectComponent.builder()
                .applicationComponent(getApplicationComponent())
                .myCollectModule(new MyCollectModule(this))
                .build().inject(this);
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts into the event bus, which the HouseCollectEvent subscriber below
        // depends on.
        return true;
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_house_collect;
    }

    @Override
    public void initUiAndListener(View view) {
        rv_list = (IshangzuRecycler) view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        rv_list.setPullRefreshEnabled(true);
        rv_list.setLoadingMoreEnabled(true);
        rv_list.setReloadOnClickListener(this);
        rv_list.setLoadingListener(this);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Attaches the adapter together with an animation argument. The manager set on the next
        // line is the one left in effect.
        rv_list.setAnimAdapter(mAdapter, 3);
        rv_list.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen through the router, passing the item's id and house
                // detail as query parameters, then logs the click with the same id.
                RouterUtil.openActivityByRouter(mContext,"scheme://findhouse/findhouse_detail_activity?id=" + mListInfoItem.get(position).getActivityId()
                        + "&houseDetail=" + mListInfoItem.get(position).getHouseDetail());
                SendGaRequectUtil.getInstance()
                        .sendAppActionRequest(SendGaRequectUtil.getUid(), "Favorites_House_click",mListInfoItem.get(position).getActivityId());
            }
        });
        mAdapter.setOnItemLongClickListener(new IshangzuRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // Saved so that setCollect can remove this row once the deletion is reported back.
                clickPosition = position;
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                        .setMessage("确认要删除该收藏吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the item at the long-pressed position when the delete
                                // button is pressed, not when the dialog opens.
                                HouseCollectBean houseCollectBean = mListInfoItem.get(position);
                                myHouseCollectPresenter.setCollect(houseCollectBean.getActivityId(), houseCollectBean.getHouseDetail() , 0, "2");
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).create().show();
            }
        });
        // The first load starts at page 1 and shows the full loading view.
        currentPage = 1;
        mShowLoading = true;
        myHouseCollectPresenter.getHouseCollectList(currentPage, PAGE_SIZE, mShowLoading);
    }

    private void initAdapter() {
        mAdapter = myHouseCollectPresenter.initAdapter( mContext, R.layout.house_small_image_layout, mListInfoItem);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 without the loading view. Because currentPage is 1,
        // getHouseListSuccess then clears the old rows.
        mShowLoading = false;
        currentPage = 1;
        myHouseCollectPresenter.getHouseCollectList(currentPage, PAGE_SIZE, mShowLoading);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView.findViewById(R.id.fl_house_collect);
    }

    @Override
    public void onLoadMore() {
        // A page shorter than PAGE_SIZE marks the end of the data. For example, a last response of
        // 5 items (fewer than 8) shows the no-more footer instead of requesting the next page.
        if (mLastRequestSize < PAGE_SIZE) {
            rv_list.setFootViewState(IshangzuRecycler.STATE_NOMORE, 3000);
        } else {
            mShowLoading = false;
            // The page number is advanced before the request, so page 2 follows page 1.
            currentPage++;
            myHouseCollectPresenter.getHouseCollectList(currentPage, PAGE_SIZE, mShowLoading);
        }
    }

    @Override
    public void getHouseListSuccess(List<HouseCollectBean> houseCollectBeans) {
        // Page 1 replaces the list: old rows are cleared and the refresh header is closed. Later
        // pages are appended.
        if (currentPage == 1) {
            mAdapter.clearData();
            rv_list.refreshComplete();
        }
        // Kept for the next onLoadMore check. An empty page stores 0, which stops further paging.
        mLastRequestSize = houseCollectBeans.size();
        mAdapter.addData(houseCollectBeans);
        rv_list.loadMoreComplete();
    }

    @Override
    public void getActionListSuccess(List<ActionCollectBean> cleanOrderBeans) {

    }

    @Override
    public void getHouseListFailed(Object obj) {

    }

    @Override
    public void getListFailed() {

    }

    @Override
    public void setCollect(Object object) {
        // Removes the row saved by the long press, then shows the empty view once no items remain.
        mAdapter.removeItem(clickPosition);
        showToast("删除成功");
        if (mListInfoItem.size() == 0) {
            showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void setCollectFailed(Object object) {
        if (object instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) object;
            String msg = baseBean.getMsg();
            // Falls back to a default message when the response has an empty message. A String
            // result is shown as is, and any other type shows nothing.
            if(!StringUtils.isNotEmpty(msg)) {
                msg = "删除失败";
            }
            showToast(msg);
        } else if (object instanceof String) {
            String msg = (String) object;
            showToast(msg);
        }
    }

    /**
     * Position of the last long-pressed row, or -1 until a long press happens.
     */
    int clickPosition = -1;

    @Override
    public void setPageSubTract() {
    }

    @Override
    public void closeReFresh() {

    }

    @Override
    public void onReloadClicked() {
        mShowLoading = true;
        currentPage = 1;
        myHouseCollectPresenter.getHouseCollectList(currentPage, PAGE_SIZE, mShowLoading);
    }

    /**
     * Removes the first saved house whose id and rent type both match the event, refreshes the
     * adapter, and shows the empty view if the list is now empty.
     */
    @Subscriber(tag =  "HouseCollectEvent")
    private void getHouseCollectEvent(HouseCollectEvent event) {
        Log.e("test", "**********getHouseCollectEvent*********");
        if (event != null) {
            for(int i = 0; i < mListInfoItem.size(); i++) {
                if (mListInfoItem.get(i).getActivityId().equals(event.getHouseID())
                        && mListInfoItem.get(i).getHouseDetail().equals(event.getHouseRentType())) {
                    mListInfoItem.remove(i);
                    break;
                }
            }
            mAdapter.notifyDataSetChanged();
        }
        if (mListInfoItem.size() == 0) {
            showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void reloadOnClick(View v) {
        // Repeats the request with the current page and loading flag, unlike onReloadClicked,
        // which restarts from page 1.
        myHouseCollectPresenter.getHouseCollectList(currentPage, PAGE_SIZE, mShowLoading);
    }

    @Override
    public void setState(int state) {
        // Moves the footer through the loading state before applying the requested one.
        rv_list.setFootViewState(IshangzuRecycler.STATE_LOADING);
        rv_list.setFootViewState(state, 3000);
    }
}
