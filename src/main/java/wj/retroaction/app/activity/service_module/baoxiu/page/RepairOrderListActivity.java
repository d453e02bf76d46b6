/*
 * Shows the user's repair orders as a paged list with pull-to-refresh and load-more.
 * initUiAndListener asks the presenter for page 1, and the presenter answers through
 * showRepairOrderList, which replaces or appends rows depending on isRefresh. The size of that
 * answer, kept in lastRequestSize, decides whether load-more asks for the next page or shows an
 * end footer. Both refresh and load-more wait delayMillis before asking. Rows are also updated in
 * place from a detail screen's result and from EventBus events; registration happens in
 * initInjector and is undone in onDestroy.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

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

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.adapter.RepairOrderListAdapter;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.BaoXiuModule;
import wj.retroaction.app.activity.service_module.baoxiu.ioc.DaggerBaoXiuComponent;
import wj.retroaction.app.activity.service_module.baoxiu.presenter.RepairOrderListPresenter;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairHistoryListView;

@IshangzuApi(openAnimation = 4)
public class RepairOrderListActivity extends BaseActivity<RepairOrderListPresenter> implements IRepairHistoryListView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "RepairOrderList_page";
    @Inject
    RepairOrderListPresenter mRepairOrderListPresenter;
    private RepairOrderListAdapter mAdapter;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    /**
     * Rows asked for per page; the same value is given to openLoadMore and compared with each
     * answer's size.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Row count of the latest answer; below PAGE_SIZE means no further page exists. It starts at
     * 0, so a load-more before any answer shows the end footer instead of asking.
     */
    private int lastRequestSize = 0;
    /**
     * Set to 1 before every refresh and raised by one before each load-more request.
     */
    private int currentPage = 1;//当前页码
    private int delayMillis = 1000;
    private long time = 0L;
    /**
     * Set before every request and read by showRepairOrderList to choose between clearing the list
     * and appending to it.
     */
    private boolean isRefresh = true;
    /**
     * The adapter is built on this same list instance, so rows added or changed here are what it
     * draws; reassigning the field would detach it from the adapter.
     */
    private List<RepairOrderBean> mRepairOrders = new ArrayList<>();
    DBService dbService;

    @Override
    public void initInjector() {
        DaggerBaoXiuComponent.builder().applicationComponent(getApplicationComponent()).baoXiuModule(
                new BaoXiuModule(this)).build().inject(this);
        dbService = DBService.getInstance(mContext);
        // Needed for the @Subscriber methods below to receive tagged events; onDestroy undoes it.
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
        initAdapter();
        // Resets paging state so the first answer replaces the list rather than being appended.
        currentPage = 1;
        isRefresh = true;
        mRepairOrderListPresenter.loadRepairOrderList(PAGE_SIZE, currentPage, isRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 100 is handled. The detail bean under
        // "key_repair_order_id" is matched by order id, the first match gets its status, status
        // name and update time copied, and the loop stops there.
        if (resultCode == RESULT_OK && requestCode == 100) {
            RepairDetailBean repairDetailBean = (RepairDetailBean) data.getExtras().getSerializable("key_repair_order_id");
            if (repairDetailBean != null) {
                for (int i = 0; i < mRepairOrders.size(); i++) {
                    if (repairDetailBean.getOrder_id().equals(mRepairOrders.get(i).getOrder_id())) {
                        mRepairOrders.get(i).setOrder_status_name(repairDetailBean.getOrder_status_name());
                        mRepairOrders.get(i).setOrder_status(repairDetailBean.getOrder_status());
                        mRepairOrders.get(i).setUpdate_time(repairDetailBean.getUpdate_time());
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // After delayMillis (1000 ms) it reopens load-more, which loadComplete may have closed,
        // drops any end footer, hides the spinner and asks again for page 1.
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
        // Inflated against the list's parent only for layout params; it is attached later as a
        // footer only if there is no next page.
        final View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Example: the last answer had 7 rows, 7 < 10, so loading is closed and the footer
                // added; with 10 rows, page currentPage + 1 is asked for after 1000 ms.
                if (lastRequestSize < PAGE_SIZE) {
                    mAdapter.loadComplete();//数据全部加载完毕
                    mAdapter.addFooterView(footView);//添加一个自定义的footview
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            // The page is advanced before the answer arrives; setPageSubTract can
                            // step it back.
                            currentPage = currentPage + 1;
                            mRepairOrderListPresenter.loadRepairOrderList(PAGE_SIZE, currentPage, isRefresh);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    @Override
    public void onReloadClicked() {
        onRefresh();
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fragment_container);
    }

    private void initAdapter() {
        mAdapter = new RepairOrderListAdapter(this, R.layout.item_repair_order, mRepairOrders, mRepairOrderListPresenter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation();//设置加载数据时的效果
        mAdapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Clears the stored "sp_repair_order_red" value, passes a RepairForMineRedEvent on under its
     * tag, then reloads from page 1.
     */
    @Subscriber(tag = "RepairOrderRedEvent")
    private void updateRed(RepairOrderRedEvent event) {
        SPUtils.putObject("sp_repair_order_red", null);
        EventBus.getDefault().post(new RepairForMineRedEvent(), "RepairForMineRedEvent");
        onRefresh();
    }

    @Override
    public void showRepairOrderList(List<RepairOrderBean> repairOrderBeans) {
        // On a refresh the list is emptied first; on load-more the new rows are appended. An
        // answer shorter than PAGE_SIZE, including an empty one, ends paging with the "no more"
        // footer.
        swipeLayout.setRefreshing(false);
        if (isRefresh) {
            mRepairOrders.clear();
        }
        lastRequestSize = repairOrderBeans.size();
        mRepairOrders.addAll(repairOrderBeans);
        mAdapter.dataAdded();
        if (lastRequestSize < PAGE_SIZE) {
            LoadingCompleted();
        }
    }

    @Override
    public void getListFailed() {
        swipeLayout.setRefreshing(false);
    }

    /**
     * Steps the page back by one but never below 1, so a page-1 request leaves it at 1.
     */
    @Override
    public void setPageSubTract() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {
        // Puts a footer in place of further loading; a tap on it that is released within 2000 ms
        // of touching down removes footers and reopens load-more.
        View view = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long currentMillis = System.currentTimeMillis() - time;
                        if (currentMillis <= 2000) {
                            mAdapter.removeAllFooterView();
                            mAdapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }
                // Returning true consumes every event, which is what lets ACTION_UP reach this
                // listener after ACTION_DOWN.
                return true;
            }
        });
        mAdapter.loadComplete();//数据全部加载完毕
        mAdapter.addFooterView(view);//添加一个自定义的footview
    }

    @Override
    public void getOrderStatus(RepairOrderStatusBean.ObjBean bean) {
        // Updates the first row with the same order id and redraws only that row. Adapter
        // positions count header views first, so with 1 header the row at list index 3 is position
        // 4.
        for (int i = 0; i < mRepairOrders.size(); i++) {
            if (mRepairOrders.get(i).getOrder_id().equals(bean.getOrder_id())) {
                mRepairOrders.get(i).setOrder_status(bean.getOrder_status());
                mRepairOrders.get(i).setOrder_status_name(bean.getOrder_status_name());
                mRepairOrders.get(i).setUpdate_time(bean.getUpdate_time());
                int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                mAdapter.notifyItemChanged(headerLayoutCount + i);
                break;
            }
        }
    }

    /**
     * changeState also subscribes to the "RepairOrderStatusBean" tag, so each such event reaches
     * both methods.
     */
    @Subscriber(tag = "RepairOrderStatusBean")
    private void updateRed(RepairOrderStatusBean bean) {
        getOrderStatus(bean.getObj());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no tagged event reaches the activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_order;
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
    protected RepairOrderListPresenter getChildPresenter() {
        return mRepairOrderListPresenter;
    }

    /**
     * 数据已经加载完成
     */
    private void LoadingCompleted() {
        // Drops any earlier footer first so that only one end footer remains, then stops load-more
        // and adds a footer reading "没有更多了".
        mAdapter.removeAllFooterView();
        //数据全部加载完毕
        mAdapter.loadComplete();
        View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView no_more_data = (TextView) footView.findViewById(R.id.tv_no_more_data);
        no_more_data.setText("没有更多了");
        //添加一个自定义的footview
        mAdapter.addFooterView(footView);
    }

    @Subscriber(tag = "RepairOrderStatusBean")
    public void changeState(RepairOrderStatusBean bean) {
        // Same in-place update as getOrderStatus, but it redraws the whole list and stops at the
        // first matching order id.
        if (bean != null) {
            for (int i = 0; i < mRepairOrders.size(); i++) {
                if (bean.getObj().getOrder_id().equals(mRepairOrders.get(i).getOrder_id())) {
                    mRepairOrders.get(i).setOrder_status_name(bean.getObj().getOrder_status_name());
                    mRepairOrders.get(i).setOrder_status(bean.getObj().getOrder_status());
                    mRepairOrders.get(i).setUpdate_time(bean.getObj().getUpdate_time());
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
