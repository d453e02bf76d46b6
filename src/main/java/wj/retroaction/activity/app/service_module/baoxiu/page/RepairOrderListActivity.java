/*
 * Shows a paged, pull-to-refresh list of repair orders and keeps each order's status in step with
 * the detail screen and with event-bus messages. Requests go to the injected presenter with a page
 * size, page number and refresh flag, and its answers arrive in showRepairOrderList, which either
 * replaces the list (refresh) or appends to it (load more). A page shorter than PAGE_SIZE ends
 * paging and shows a "no more" footer, and pull-to-refresh reopens paging from page 1. The
 * activity registers with EventBus in initInjector and unregisters in onDestroy, and in between
 * order status changes arrive through onActivityResult and "RepairOrderStatusBean" events.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.DBService;
import com.android.businesslibrary.bean.repair.RepairOrderBean;
import com.android.businesslibrary.event.RepairForMineRedEvent;
import com.android.businesslibrary.event.RepairOrderRedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.service_module.baoxiu.adapter.RepairOrderListAdapter;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairDetailBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.activity.app.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.activity.app.service_module.baoxiu.presenter.RepairOrderListPresenter;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairHistoryListView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 维修列表
 */
@IshangzuApi(openAnimation = 4)
public class RepairOrderListActivity extends BaseActivity<RepairOrderListPresenter> implements
        IRepairHistoryListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "RepairOrderList_page";

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    DBService dbService;
    /**
     * Page length sent to the presenter and also the end-of-data test: any page with fewer items
     * than this is treated as the last one.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Item count of the most recent page; it is 0 before the first answer, so a load-more request
     * at that moment ends paging at once.
     */
    private int lastRequestSize = 0;
    private RepairOrderListAdapter mAdapter;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request and
     * stepped back by setPageSubTract.
     */
    private int currentPage = 1;
    /**
     * Wait before a refresh or next-page request is sent.
     */
    private int delayMillis = 1000;
    /**
     * Time of the last ACTION_DOWN on the closeReFresh footer, read on ACTION_UP to measure the
     * press.
     */
    private long time = 0;
    /**
     * Set just before each request and read in showRepairOrderList to choose between clearing the
     * list and appending to it.
     */
    private boolean isRefresh = true;
    @Inject
    RepairOrderListPresenter mRepairOrderListPresenter;

    /**
     * Shared with the adapter built in initAdapter; it is changed in place rather than replaced so
     * the adapter keeps seeing the same list.
     */
    private List<RepairOrderBean> mRepairOrders = new ArrayList<>();

    @Override
    public void initInjector() {
        // Fills mRepairOrderListPresenter, which initAdapter and the first load in
        // initUiAndListener depend on.
        DaggerBaoXiuComponent.builder()
                .applicationComponent(getApplicationComponent())
                .baoXiuModule(new BaoXiuModule(RepairOrderListActivity.this))
                .build().inject(RepairOrderListActivity.this);
        dbService = DBService.getInstance(mContext);
        // Turns on the @Subscriber methods below; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("维修订单");
    }

    @Override
    public void initUiAndListener() {
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before the first request so the answer has something to notify.
        initAdapter();
        currentPage = 1;
        isRefresh = true;
        mRepairOrderListPresenter.loadRepairOrderList(PAGE_SIZE, currentPage, isRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returns a RepairDetailBean under "key_repair_order_id"; the first list
        // entry with the same order id gets its status name, status and update time copied over.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    RepairDetailBean repairDetailBean = (RepairDetailBean) data.getExtras().getSerializable("key_repair_order_id");
                    if (repairDetailBean != null) {//更新状态
                        for (int i = 0; i < mRepairOrders.size(); i++) {
                            if (repairDetailBean.getOrder_id().equals(mRepairOrders.get(i).getOrder_id())) {
                                mRepairOrders.get(i).setOrder_status_name(repairDetailBean.getOrder_status_name());
                                mRepairOrders.get(i).setOrder_status(repairDetailBean.getOrder_status());
                                mRepairOrders.get(i).setUpdate_time(repairDetailBean.getUpdate_time());
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the calling thread's looper, so after one second the body runs
        // on the UI thread; it reopens paging, drops any "no more" footer, stops the spinner and
        // reloads page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.openLoadMore(PAGE_SIZE);
                mAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                currentPage = 1;
                mRepairOrderListPresenter.loadRepairOrderList(PAGE_SIZE, currentPage, isRefresh);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Inflated with the list's parent only for layout params and not attached; it is added as
        // a footer only when paging stops.
        final View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Example: a last page of 7 items gives 7 < 10, so loading stops and the footer
                // shows; a full page of 10 schedules page currentPage + 1 after the delay.
                if (lastRequestSize < PAGE_SIZE) {
                    mAdapter.loadComplete();
                    mAdapter.addFooterView(footView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            // Raised before the request; setPageSubTract can step it back if the
                            // page is not delivered.
                            currentPage = currentPage + 1;
                            mRepairOrderListPresenter.loadRepairOrderList(PAGE_SIZE, currentPage, isRefresh);
                        }
                    }, delayMillis);
                }
            }
        });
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
    public void onReloadClicked() {
        // Reload from the error view behaves the same as a pull-to-refresh.
        onRefresh();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public void showRepairOrderList(List<RepairOrderBean> repairOrderBeans) {
        swipeLayout.setRefreshing(false);
        // Only a refresh clears old rows, so a load-more answer is appended after them.
        if (isRefresh) {
            mRepairOrders.clear();
        }
        lastRequestSize = repairOrderBeans.size();
        mRepairOrders.addAll(repairOrderBeans);
        mAdapter.dataAdded();
        // Example: 10 items keep paging open, while 4 items call LoadingCompleted and show "no
        // more".
        if (lastRequestSize < PAGE_SIZE) {
            LoadingCompleted();
        }
    }

    @Override
    public void getListFailed() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void setPageSubTract() {
        // Keeps the page number at 1 or above.
        if (currentPage > 1) currentPage--;
    }

    @Override
    public void closeReFresh() {
        //加个提示，不让用户轻易刷新
        final View view = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Example: down at t and up at t + 1500 ms gives 1500 <= 2000, so the
                        // footer is removed and paging reopens; a longer press leaves it.
                        if (System.currentTimeMillis() - time <= 2000) {//当两秒内触摸该提示，则清除提示，继续刷新
                            mAdapter.removeAllFooterView();
                            mAdapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }
                return true;
            }
        });

        // Stops the load-more indicator before the footer is added.
        mAdapter.loadComplete();
        mAdapter.addFooterView(view);

    }

    @Override
    public void getOrderStatus(RepairOrderStatusBean.ObjBean objBean) {
        for (int i = 0; i < mRepairOrders.size(); i++) {
            if (mRepairOrders.get(i).getOrder_id().equals(objBean.getOrder_id())) {
                mRepairOrders.get(i).setOrder_status(objBean.getOrder_status());
                mRepairOrders.get(i).setOrder_status_name(objBean.getOrder_status_name());
                mRepairOrders.get(i).setUpdate_time(objBean.getUpdate_time());
                // Adapter positions count headers first, so with one header the list item at index
                // 3 is row 4.
                mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + i);
                break;
            }
        }
    }

    private void initAdapter() {
        mAdapter = new RepairOrderListAdapter(this, R.layout.item_repair_order, mRepairOrders, mRepairOrderListPresenter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation();
        mAdapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Handles "RepairOrderRedEvent": stores null under the red-dot key, posts
     * "RepairForMineRedEvent" and reloads the list through the delayed refresh.
     */
    @Subscriber(tag = "RepairOrderRedEvent")
    private void updateRed(RepairOrderRedEvent event) {
        SPUtils.putObject("sp_repair_order_red", null);
        EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
        onRefresh();
    }

    /**
     * Receives the same tag as changeState; this path redraws only the matching row through
     * getOrderStatus.
     */
    @Subscriber(tag = "RepairOrderStatusBean")
    private void updateRed(RepairOrderStatusBean event) {
        getOrderStatus(event.getObj());
    }


    private void LoadingCompleted() {
        // Existing footers are removed first so only one "no more" footer is shown.
        mAdapter.removeAllFooterView();
        mAdapter.loadComplete();
        final View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView noMoreData = (TextView) view.findViewById(R.id.tv_no_more_data);
        noMoreData.setText("没有更多了");
        mAdapter.addFooterView(view);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_order;
    }


    @Subscriber(tag = "RepairOrderStatusBean")
    public void changeState(RepairOrderStatusBean order) {
        // Same update as getOrderStatus: only the first row with a matching order id is changed,
        // and then the whole list is redrawn.
        if (order != null) {
            for (int i = 0; i < mRepairOrders.size(); i++) {
                if (order.getObj().getOrder_id().equals(mRepairOrders.get(i).getOrder_id())) {
                    mRepairOrders.get(i).setOrder_status_name(order.getObj().getOrder_status_name());
                    mRepairOrders.get(i).setOrder_status(order.getObj().getOrder_status());
                    mRepairOrders.get(i).setUpdate_time(order.getObj().getUpdate_time());
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
