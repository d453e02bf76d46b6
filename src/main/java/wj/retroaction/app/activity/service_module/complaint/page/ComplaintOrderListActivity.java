/*
 * Shows the user's complaint orders in a paged list with pull-to-refresh and load-more, ten items
 * per request. Every load asks the presenter for the recycler's current page. The presenter
 * answers through showComplaintOrder, which hands the items and the page number to the adapter, or
 * through getDataFail. Tapping a row opens the detail page by router URL, using that row's order
 * id. The page-loading flag is true for the first load and the full reload, and false for refresh,
 * load-more and the recycler's reload button.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.complaint.adapter.ComplaintOrderListAdapter;
import wj.retroaction.app.activity.service_module.complaint.bean.ComplaintOrderListBean;
import wj.retroaction.app.activity.service_module.complaint.ioc.ComplaintModule;
import wj.retroaction.app.activity.service_module.complaint.ioc.DaggerIComplaintComponent;
import wj.retroaction.app.activity.service_module.complaint.presenter.ComplaintOrderListPresenter;
import wj.retroaction.app.activity.service_module.complaint.view.IComplaintOrderListView;

/**
 * 投诉列表
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://service/complaint_order_list_activity")
public class ComplaintOrderListActivity extends BaseActivity<ComplaintOrderListPresenter> implements IComplaintOrderListView,
        IshangzuRecycler.ReloadOnClick, IshangzuRecycler.LoadingListener {
    @Inject
    ComplaintOrderListPresenter mComplaintOrderListPresenter;

    private IshangzuRecycler rv_list;

    private ComplaintOrderListAdapter mAdapter;
    /**
     * Page size sent with every request.
     */
    private final int PAGE_SIZE = 10;
    private int mLastPageSize = 0;
    /**
     * Sent to the presenter as its third argument. Each caller assigns it just before the call, so
     * only its value at that moment matters.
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
        DaggerIComplaintComponent.builder()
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
        rv_list = $(R.id.recycler_view);
        // Starts empty; rows arrive through showComplaintOrder.
        mAdapter = new ComplaintOrderListAdapter(this, R.layout.item_complaint_order, new ArrayList<>());
        rv_list.setPullRefreshEnabled(true);
        rv_list.setLoadingMoreEnabled(true);
        rv_list.setReloadOnClickListener(this);
        rv_list.setLoadingListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAnimAdapter(mAdapter, 3);
        mAdapter.setOnItemClickListener(new IshangzuRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rejects -1 and any position beyond the current data, which would otherwise throw
                // from get, so the detail page and the statistics event fire only for a real row.
                if (position != -1 && position < mAdapter.getDatas().size()) {
                    // 跳转投诉详情
                    RouterUtil.openActivityByRouter(ComplaintOrderListActivity.this, "ishangzu://service/complaint_order_detail_activity?order_id=" + mAdapter.getDatas().get(position).getOrder_id());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ComplaintList_Complaint_click");
                }
            }
        });
        // First load, with the page-loading flag true.
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void reloadOnClick(View view) {
        mShowPageLoading = false;
        // Retries the recycler's current page rather than restarting from page 1, unlike
        // onReloadClicked.
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void onRefresh() {
        mShowPageLoading = false;
        // Refresh and load-more send the same request; which page is fetched depends only on what
        // rv_list.getCurrentPage() returns at that moment.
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
        // Resets to page 1 before loading, so the full reload starts the list over.
        rv_list.setCurrentPage(1);
        mComplaintOrderListPresenter.loadComplaintList(rv_list.getCurrentPage(), PAGE_SIZE, mShowPageLoading);
    }

    @Override
    public void showComplaintOrder(List<ComplaintOrderListBean.ObjBean> orders) {
        // Passes the current page along with the items; how they merge into the list is left to
        // the adapter.
        mAdapter.addData(orders, rv_list.getCurrentPage());
    }

    @Override
    public void getDataFail() {
        // Puts the recycler into its failure state; its reload callback is reloadOnClick,
        // registered in initUiAndListener.
        rv_list.accessFailure();
    }

    @Override
    protected ComplaintOrderListPresenter getChildPresenter() {
        return mComplaintOrderListPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        // The recycler itself is the loading target, so the toolbar stays usable while loading.
        return findViewById(R.id.recycler_view);
    }

    @Override
    public String getActivityTag() {
        return "ComplaintList_page";
    }
}
