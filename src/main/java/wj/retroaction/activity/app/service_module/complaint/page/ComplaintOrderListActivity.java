/*
 * Shows the user's complaint orders as a paged list in a recycler that supports pull-to-refresh
 * and load-more. Every fetch goes through the presenter with the recycler's current page, a page
 * size of 10 and a flag that is true only for the first load and for the base class's reload.
 * Results come back to showComplaintOrder and failures to getDataFail. Tapping an order opens the
 * detail screen through the router, passes the order id as the order_id parameter and sends an
 * analytics event.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.widget.MRecylcer.adapters.IshangzuRecyclerAdapter;
import com.android.baselibrary.widget.MRecylcer.mrecyclerview.IshangzuRecycler;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.complaint.adapter.ComplaintOrderListAdapter;
import wj.retroaction.activity.app.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.activity.app.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.activity.app.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.activity.app.service_module.complaint.presenter.ComplaintOrderListPresenter;
import wj.retroaction.activity.app.service_module.complaint.view.IComplaintOrderListView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 投诉列表
 */
@IshangzuApi(openAnimation = -1)
@Router("scheme://service/complaint_order_list_activity")
public class ComplaintOrderListActivity extends BaseActivity<ComplaintOrderListPresenter> implements IComplaintOrderListView, IshangzuRecycler.ReloadOnClick, IshangzuRecycler.LoadingListener {

    /**
     * Sent as the page size on every request.
     */
    private final int PAGE_SIZE = 10;
    private ComplaintOrderListAdapter mAdapter;
    @Inject
    ComplaintOrderListPresenter mComplaintOrderListPresenter;
    private IshangzuRecycler rv_list;
    private int mLastPageSize = 0;
    /**
     * True for the first load; pull, load-more and the recycler's reload button set it to false,
     * and onReloadClicked sets it back to true.
     */
    private Boolean mShowPageLoading = true;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_complaint_order_list;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        DaggerIComplaintComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .complaintModule(new ComplaintModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("投诉记录");
    }

    @Override
    public void initUiAndListener() {
        rv_list = $(R.id.rv_list);
        mAdapter = new ComplaintOrderListAdapter(this, R.layout.item_complaint_order,new ArrayList<ComplaintOrderListBean.ObjBean>());
        rv_list.setPullRefreshEnabled(true);
        rv_list.setLoadingMoreEnabled(true);
        rv_list.setReloadOnClickListener(this);
        rv_list.setLoadingListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAnimAdapter(mAdapter, 3);/* 添加切入动画并指定切入动画 */
        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {
                // Ignores taps that have no matching order: with 10 orders loaded, positions 0 to
                // 9 open a detail, while -1 or 10 return.
                if (position == -1 || position >= mAdapter.getDatas().size()) return;
                // The order id goes into the query string, which the detail activity reads as
                // order_id.
                RouterUtil.openActivityByRouter(ComplaintOrderListActivity.this, "scheme://service/complaint_order_detail_activity?order_id=" + mAdapter.getDatas().get(position).getOrder_id());
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintList_Complaint_click");
            }
        });
        // The first load requests the recycler's current page with page loading shown.
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }


    @Override
    public void reloadOnClick(View view) {
        mShowPageLoading = false;
        // A retry from the recycler's own reload control asks for the same page without the page
        // loading view.
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }


    @Override
    public void onRefresh() {
        mShowPageLoading = false;
        // Pull and load-more both ask for rv_list's current page and do not change it here, so the
        // recycler's own page counter decides which page is fetched.
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void onLoadMore() {
        mShowPageLoading = false;
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void onReloadClicked() {
        super.onReloadClicked();
        mShowPageLoading = true;
        // Resets to page 1, so a reload from the base class starts the list over, and shows page
        // loading again.
        rv_list.setCurrentPage(1);
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void showComplaintOrder(List<ComplaintOrderListBean.ObjBean> orders) {
        // Hands the orders and the page they were requested for to the adapter, which decides how
        // they join the data it already holds.
        mAdapter.addData(orders, rv_list.getCurrentPage());
    }


    @Override
    public void getDataFail() {
        // Reports the failure to the recycler; the retry control registered in initUiAndListener
        // calls reloadOnClick.
        rv_list.accessFailure();
    }

    @Override
    protected ComplaintOrderListPresenter getChildPresenter() {
        return mComplaintOrderListPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        // The list itself is the base class's loading target.
        return findViewById(R.id.rv_list);
    }

    @Override
    public String getActivityTag() {
        // The tag follows the same ComplaintList_ naming as the analytics event sent on item taps.
        return "ComplaintList_page";
    }
}
