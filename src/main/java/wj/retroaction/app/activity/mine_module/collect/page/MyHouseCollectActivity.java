/*
 * Shows the user's saved houses as a paged list with pull-to-refresh and load-more, and lets a
 * long press delete one entry after confirmation. It passes itself to MyCollectModule as the view
 * and implements the view callbacks: getHouseListSuccess and getHouseListFailed for page loads,
 * setCollect and setCollectFailed for deletes. Each list request asks the injected presenter for
 * the recycler's current page with PAGE_SIZE rows. clickPosition links the long-pressed row to the
 * later setCollect callback, which is where the row is actually removed.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.collect.adapter.MyHouseCollectAdapter;
import wj.retroaction.app.activity.mine_module.collect.bean.HouseCollectBean;
import wj.retroaction.app.activity.mine_module.collect.ioc.DaggerMyCollectComponent;
import wj.retroaction.app.activity.mine_module.collect.ioc.MyCollectModule;
import wj.retroaction.app.activity.mine_module.collect.presenter.MyHouseCollectPresenter;
import wj.retroaction.app.activity.mine_module.collect.view.IMyHouseCollectView;

/**
 * 我的房源收藏列表,拥有删除收藏功能
 */
@Router("ishangzu://userinfo/house_collect_activity")
@IshangzuApi(openAnimation = -1)
public class MyHouseCollectActivity extends BaseActivity<MyHouseCollectPresenter>
        implements IMyHouseCollectView, IshangzuRecycler.LoadingListener,
        IshangzuRecycler.ReloadOnClick {

    @Inject
    MyHouseCollectPresenter myHouseCollectPresenter;

    IshangzuRecycler rv_list;
    MyHouseCollectAdapter mAdapter;
    /**
     * Row count sent with every list request and used to spot the final page, since a reply
     * shorter than this ends paging.
     */
    private int PAGE_SIZE = 8;
    /**
     * Row index from the last long press, -1 until one happens; setCollect removes the row at this
     * index.
     */
    int clickPosition = -1;
    /**
     * Loading flag passed to the presenter: true for the first load and the base screen's reload,
     * false for pull-to-refresh, load-more and the list's own retry.
     */
    private boolean mShowLoading = true;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_house_collect;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected MyHouseCollectPresenter getChildPresenter() {
        return myHouseCollectPresenter;
    }

    @Override
    public void initInjector() {
        // The presenter field stays null until this injection runs, so getChildPresenter and every
        // list request depend on it; the module gets this activity as the view.
        DaggerMyCollectComponent.builder()
                .applicationComponent(getApplicationComponent())
                .myCollectModule(new MyCollectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setMiddleTitleText("我的收藏").setLeftDrawable(R.mipmap.icon_title_back_black);
    }

    @Override
    public void initUiAndListener() {
        // The adapter must exist before initRecyclerView, which hands it to the recycler and uses
        // it as the divider's paint, visibility and margin source; the first request follows.
        rv_list = (IshangzuRecycler) findViewById(R.id.recycler_view);
        initAdapter();
        initRecyclerView();
        mShowLoading =true;
        myHouseCollectPresenter.getHouseCollectList(rv_list.getCurrentPage(), PAGE_SIZE, mShowLoading);

        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a downFlag of exactly "Y" shows the removed-listing tip; any other value,
                // null included, opens the detail route with the activity id and houseDetail as
                // query parameters. The analytics event is sent in both cases.
                if ("Y".equals(mAdapter.getData(position).getDownFlag())) {
                    showTopTip("该房源已下架", R.mipmap.icon_warning);
                } else {
                    RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity?id="
                            + mAdapter.getData(position).getActivityId() + "&houseDetail="
                            + mAdapter.getData(position).getHouseDetail());

                }
                // Favorites_House_click
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "Favorites_House_click", mAdapter.getData(position).getActivityId());

            }
        });
        mAdapter.setOnItemLongClickListener(new IshangzuRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final int position) {
                // Kept in a field because setCollect, which runs apart from this dialog, needs the
                // same row.
                clickPosition = position;
                new AlertDialog.Builder(mContext, R.style.AlertDialogCustom).setMessage("确认要删除该收藏吗？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HouseCollectBean houseCollectBean = mAdapter.getData(position);
                                // Sends the delete for this row's activity id and houseDetail; the
                                // row stays listed until setCollect runs.
                                myHouseCollectPresenter.setCollect(houseCollectBean.getActivityId(), houseCollectBean.getHouseDetail(), 0, "2");

                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).create().show();
            }
        });
    }

    @Override
    public void getHouseListSuccess(List<HouseCollectBean> houseCollectBeans) {

        // Rows go to the adapter with the current page number. A reply shorter than PAGE_SIZE
        // marks the end: with PAGE_SIZE 8, a page of 5 rows switches the footer to no-more, while
        // a full 8 leaves load-more active.
        mAdapter.addData(houseCollectBeans, rv_list.getCurrentPage());
        if (houseCollectBeans.size() < PAGE_SIZE) {
            rv_list.setFootViewStateNoScroll(IshangzuRecycler.STATE_NOMORE);
        }
    }

    @Override
    public void getHouseListFailed(Object obj) {
        rv_list.accessFailure();
    }

    @Override
    public void setCollect(Object object) {
        // Removes the long-pressed row; if that was the last one, say one row left and then
        // deleted, the empty view replaces the list.
        mAdapter.removeItem(clickPosition);
        showTopTip("删除成功", R.mipmap.icon_tipview_success);
        if(mAdapter.getDatas().size()==0){
            showEmptyView("没有房源收藏哦", R.mipmap.icon_no_date_baoxiu);
        }
    }

    @Override
    public void setCollectFailed(Object object) {
        // A BaseBean shows its own message, or the default delete-failed text when isNotEmpty
        // rejects that message; a String is shown as is; any other object shows nothing.
        if (object instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) object;
            String msg = baseBean.getMsg();
            if (StringUtils.isNotEmpty(msg)) {
                showTopTip(msg, R.mipmap.icon_tipview_failed);
            } else {
                showTopTip("删除失败", R.mipmap.icon_tipview_failed);
            }
        } else if (object instanceof String) {
            String msg = (String) object;
            showTopTip(msg, R.mipmap.icon_tipview_failed);
        }
    }

    private void initAdapter() {
        mAdapter = new MyHouseCollectAdapter(mContext, R.layout.house_collect_small_image_layout);
    }

    private void initRecyclerView() {
        rv_list.setPullRefreshEnabled(true);
        rv_list.setLoadingMoreEnabled(true);
        rv_list.setReloadOnClickListener(this);
        rv_list.setLoadingListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAnimAdapter(mAdapter, 3);
        rv_list.setFooterViewColor(R.color.choose_eara_item_press_color);
        rv_list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());

    }

    @Override
    public void onReloadClicked() {
        // The base screen's reload asks again for the same current page with the loading flag on.
        super.onReloadClicked();
        mShowLoading = true;
        myHouseCollectPresenter.getHouseCollectList(rv_list.getCurrentPage(), PAGE_SIZE, mShowLoading);
    }

    @Override
    public void reloadOnClick(View view) {
        // The list's own retry repeats the current page request with the loading flag off.
        mShowLoading = false;
        myHouseCollectPresenter.getHouseCollectList(rv_list.getCurrentPage(), PAGE_SIZE, mShowLoading);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets the recycler to page 1 first, so the request and the later
        // getHouseListSuccess both use page 1.
        rv_list.setCurrentPage(1);
        mShowLoading = false;
        myHouseCollectPresenter.getHouseCollectList(rv_list.getCurrentPage(), PAGE_SIZE, mShowLoading);
    }

    @Override
    public void onLoadMore() {
        // Load-more requests whatever page the recycler now reports; this activity itself only
        // ever sets the page back to 1.
        mShowLoading = false;
        myHouseCollectPresenter.getHouseCollectList(rv_list.getCurrentPage(), PAGE_SIZE, mShowLoading);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fl_house_collect);
    }
}
