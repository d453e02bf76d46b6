/*
 * Shows the user's collected activities as a paged list that supports pull-to-refresh, load-more,
 * tap-to-open and long-press-to-delete. Every request calls getActionCollectList on the injected
 * MyHouseCollectPresenter, and the IHouseCollectView callbacks below handle the results.
 * currentPage, isRefresh and mShowLoading are set before each request, and getActionListSuccess
 * reads isRefresh to decide whether to replace the rows or append to them. The adapter is built
 * over mListInfoItem, and each change to that list is followed by dataAdded or a notify call.
 * initInjector sets the presenter, which initUiAndListener uses at once for the first request.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemLongClickListener;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.ActionCollectEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.collect.adapter.ActionCollectAdapter;
import wj.retroaction.app.activity.mine_module.collect.bean.ActionCollectBean;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.app.activity.mine_module.collect.ioc.DaggerMyCollectComponent;
import wj.retroaction.app.activity.mine_module.collect.ioc.MyCollectModule;
import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;
import wj.retroaction.app.activity.mine_module.collect.view.IHouseCollectView;
import wj.retroaction.activity.app.minemodule.R;

@IshangzuApi(swipeback = false)
public class ActionCollectFragment extends BaseFragment<MyHouseCollectPresenter> implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, IHouseCollectView {

    @Inject
    MyHouseCollectPresenter myHouseCollectPresenter;

    RecyclerView rv_list;
    SwipeRefreshLayout swipeLayout;
    ActionCollectAdapter findHouseAdapter;
    /**
     * The row source for the adapter, the tap listener and the delete flow; each of them indexes
     * this list by adapter position.
     */
    List<ActionCollectBean> mListInfoItem = new ArrayList<>();
    private View notLoadingView;
    private final int PAGE_SIZE = 8;
    /**
     * Size of the last page received. onLoadMoreRequested compares it with PAGE_SIZE to decide
     * whether another page exists. For example, a last page of 5 rows (fewer than 8) adds the
     * no-more-data footer instead of requesting the next page.
     */
    int mLastRequestSize;
    /**
     * Set on long press and read by setCollect, so the delete result removes the row that was
     * pressed, provided no other long press happened in between.
     */
    int clickPosition;
    private int currentPage = 1, delayMillis = 1000;//当前页码
    /**
     * Time of the last ACTION_DOWN on the footer that closeReFresh adds.
     */
    private long time = 0;//手指按下时间

    //区分下拉刷新和上拉加载
    private boolean isRefresh = true;
    //展示全屏等待
    private boolean mShowLoading = true;

    @Override
    public void initInjector() {
        DaggerMyCollectComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .myCollectModule(new MyCollectModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_action_collect;

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initUiAndListener(View view) {
        rv_list = $(R.id.rv_list);
        swipeLayout = $(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        rv_list.addOnItemTouchListener(new ActionCollectFragment$1(this));
        // A long press stores the position and asks for confirmation; only the delete button sends
        // a request.
        rv_list.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                clickPosition = position;
                new AlertDialog.Builder(getActivity(), R.style.AlertDialogCustom)
                        .setMessage("确认要删除该收藏吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                ActionCollectBean houseCollectBean = mListInfoItem.get(position);
                                // Asks the presenter to drop this activity from the collection.
                                // The row is removed later, in setCollect, and not here;
                                // setCollectFailed only stops the spinner, so a failed request
                                // leaves the list unchanged.
                                myHouseCollectPresenter.setCollect(houseCollectBean.getActivityId(), "", 0, "1");
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        });
        // First load: page 1, with the spinner and the full-screen wait shown. isRefresh still
        // holds its initial true, so the result replaces the list.
        currentPage = 1;
        swipeLayout.setRefreshing(true);
        mShowLoading = true;
        myHouseCollectPresenter.getActionCollectList(currentPage, PAGE_SIZE, isRefresh, mShowLoading);
    }


    private void initAdapter() {

        findHouseAdapter = new ActionCollectAdapter(R.layout.action_collect_layout, mListInfoItem);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        rv_list.setAdapter(findHouseAdapter);
    }


    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }


    /**
     * description:刷新
     */
    @Override
    public void onRefresh() {
        // The reload runs delayMillis (1000 ms) after the pull. It reopens load-more and clears
        // footers before requesting page 1, so an old no-more-data footer does not stay after the
        // reload. The spinner is hidden here, before the result arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findHouseAdapter.openLoadMore(PAGE_SIZE);
                findHouseAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                //下拉刷新不展示全屏等待
                mShowLoading = false;
                currentPage = 1;
                myHouseCollectPresenter.getActionCollectList(currentPage, PAGE_SIZE, isRefresh, mShowLoading);
            }
        }, delayMillis);
    }

    /**
     * description:加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The footer is inflated up front but attached only when no further page exists.
        final View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading,
                (ViewGroup) rv_list.getParent(), false);
        ((TextView) footView.findViewById(R.id.tv_no_more_data)).setText(getString(R.string.no_more_data));
        // The decision is posted to the view's message queue instead of running inside the
        // adapter's callback.
        rv_list.post(new Runnable() {
            @Override
            public void run() {
                // With PAGE_SIZE 8, a full last page of 8 rows requests the next page (for example
                // page 1 to 2) after 1000 ms, while a last page of 3 rows stops loading and shows
                // the footer.
                if (mLastRequestSize < PAGE_SIZE) {
                    findHouseAdapter.loadComplete();
                    findHouseAdapter.addFooterView(footView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            mShowLoading = false;
                            // Incremented before the request is sent; setPageSubTract can step it
                            // back, but never below 1.
                            currentPage++;
                            myHouseCollectPresenter.getActionCollectList(currentPage, PAGE_SIZE, isRefresh, mShowLoading);
                        }
                    }, delayMillis);

                }

            }
        });
    }


    @Override
    public void getHouseListSuccess(List<HouseCollectBean> houseCollectBeans) {

    }

    @Override
    public void getActionListSuccess(List<ActionCollectBean> actionCollectBeans) {

        swipeLayout.setRefreshing(false);
        // isRefresh is true for the first load, a pull-to-refresh and a reload, so these clear the
        // old rows; a load-more sets it false and appends.
        if (isRefresh) {
            mListInfoItem.clear();
        }
        mLastRequestSize = actionCollectBeans.size();
        mListInfoItem.addAll(actionCollectBeans);
        findHouseAdapter.dataAdded();
        // The literal 8 here has the same value as PAGE_SIZE. A short page marks the end of the
        // list, so the no-more-data footer is added.
        if (mLastRequestSize < 8) {
            LoadingCompleted();
        }
    }

    @Override
    public void getHouseListFailed(Object obj) {

    }

    @Override
    public void getListFailed() {

        swipeLayout.setRefreshing(false);
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView.findViewById(R.id.fl_house_collect);
    }

    @Override
    public void setCollect(Object o) {
        // Removes the row at the long-pressed position and shows the empty view once no rows are
        // left.
        mListInfoItem.remove(clickPosition);
        findHouseAdapter.notifyItemRemoved(clickPosition);
        showToast("删除成功");
        if (mListInfoItem.size() == 0) {
            showEmptyView("没有活动收藏哦", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void setCollectFailed(Object o) {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void setPageSubTract() {
        // Keeps the page at 1 or above. For example, page 3 becomes 2, but page 1 stays 1.
        if (currentPage > 1)
            currentPage--;
    }

    @Override
    public void closeReFresh() {
        View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading_coupon,
                (ViewGroup) rv_list.getParent(), false);
        // On the footer, a press released within 2000 ms of ACTION_DOWN removes the footer and
        // reopens load-more, and a longer press does nothing. Returning true consumes every touch
        // on the footer.
        footView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        if ((System.currentTimeMillis() - time) <= 2000) {
                            findHouseAdapter.removeAllFooterView();
                            findHouseAdapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }
                return true;
            }
        });
        findHouseAdapter.loadComplete();
        findHouseAdapter.addFooterView(footView);
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public void onReloadClicked() {
        // Works like onRefresh, except that it shows the full-screen wait and leaves the spinner
        // alone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findHouseAdapter.openLoadMore(PAGE_SIZE);
                findHouseAdapter.removeAllFooterView();
                isRefresh = true;
                mShowLoading = true;
                currentPage = 1;
                myHouseCollectPresenter.getActionCollectList(currentPage, PAGE_SIZE, isRefresh, mShowLoading);
            }
        }, delayMillis);
    }

    /**
     * Removes only the first row whose activity ID equals the event's ID, then redraws the whole
     * list. The empty-list check runs even when the event is null.
     */
    @Subscriber(tag = "ActionCollectEvent")
    private void getActionCollectEvent(ActionCollectEvent actionCollectEvent) {
        Log.e("test", "**********getActionCollectEvent*********");
        if (actionCollectEvent != null) {
            for (int i = 0; i < mListInfoItem.size(); i++) {
                if (mListInfoItem.get(i).getActivityId().equals(actionCollectEvent.getActionID())) {
                    mListInfoItem.remove(i);
                    break;
                }
            }
            findHouseAdapter.notifyDataSetChanged();
        }
        if (mListInfoItem.size() == 0) {
            showEmptyView("没有活动收藏哦", R.mipmap.icon_no_date_baoxiu);
        }
    }

    /**
     * Removes existing footers first, so repeated short pages never stack more than one
     * no-more-data footer.
     */
    private void LoadingCompleted() {
        findHouseAdapter.removeAllFooterView();
        findHouseAdapter.loadComplete();
        View footView = getActivity().getLayoutInflater().inflate(R.layout.not_loading,
                (ViewGroup) rv_list.getParent(), false);
        ((TextView) footView.findViewById(R.id.tv_no_more_data)).setText(getString(R.string.no_more_data));
        findHouseAdapter.addFooterView(footView);
    }
}
