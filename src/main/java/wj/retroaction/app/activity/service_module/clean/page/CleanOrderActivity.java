/*
 * Shows the signed-in user's cleaning orders as a paged list with pull-to-refresh and load-more.
 * The presenter fetches pages of PAGE_SIZE and calls back into showCleanOrderList, getListFailed,
 * setPageSubTract, closeReFresh and affirmSuccess. The fields currentPage, isRefresh and
 * lastRequestSize carry paging state between those callbacks. The list in mCleanOrders is shared
 * with the adapter, so it is changed in place and the adapter is then notified. Event-bus
 * subscribers and onActivityResult patch single orders by order id, so a whole reload is not
 * needed after the detail or evaluation screens.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.bean.clean.CleanOrderBean;
import com.android.businesslibrary.event.CleanForMineRedEvent;
import com.android.businesslibrary.event.CleanOrderDetailEvent;
import com.android.businesslibrary.event.CleanQueryRedEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.app.activity.service_module.clean.adapter.CleanOrderAdapter;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderDetailBean;
import wj.retroaction.app.activity.service_module.clean.ioc.CleanModule;
import wj.retroaction.app.activity.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.app.activity.service_module.clean.presenter.CleanOrderPresenter;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;

@IshangzuApi(openAnimation = 4)
public class CleanOrderActivity extends BaseActivity<CleanOrderPresenter> implements ICleanOrderView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "CleanOrderList_page";
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;

    private final int PAGE_SIZE = 10;
    public static final int REQUEST_CODE = 100;

    @Inject
    CleanOrderPresenter mCleanOrderPresenter;
    @Inject
    UserStorage mUserStorage;

    private CleanOrderAdapter mAdapter;

    /**
     * Item count of the most recent page; a value below PAGE_SIZE means the server has no further
     * pages, e.g. 7 < 10 stops load-more.
     */
    private int lastRequestSize = 0;
    /**
     * One-based page number sent to the presenter; it is reset to 1 on refresh or reload and
     * raised by load-more.
     */
    private int currentPage = 1;
    /**
     * Delay before refresh, reload and load-more requests are sent.
     */
    private int delayMillis = 1000;

    /**
     * Time of the last ACTION_DOWN on the footer built by closeReFresh, used to measure tap
     * length.
     */
    private long time = 0;
    /**
     * Read by showCleanOrderList: when true, the existing rows are cleared before the new page is
     * added.
     */
    private boolean isRefresh = true;
    private boolean mShowLoading = true;

    /**
     * The same list instance is handed to the adapter in initAdapter, so it must be changed in
     * place and never reassigned.
     */
    private List<CleanOrderBean> mCleanOrders = new ArrayList<>();
    /**
     * Set to true by updateState after an evaluation event has patched an order; from then on
     * onActivityResult ignores detail-screen results.
     */
    private Boolean mIsPushed = false;


    @Override
    public void initInjector() {
        // Injection must run before initUiAndListener, which uses the presenter and user storage.
        // Registering here lets the @Subscriber methods get events, and onDestroy unregisters.
        DaggerICleanComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setMiddleTitleText("保洁订单");
    }

    @Override
    public void initUiAndListener() {
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);

        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        // Resets paging state so the first request clears the list and shows the loading view.
        currentPage = 1;
        isRefresh = true;
        mShowLoading = true;

        mCleanOrderPresenter.loadCleanOrderList(PAGE_SIZE, currentPage, isRefresh, mShowLoading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the detail screen's result only for REQUEST_CODE with RESULT_OK. It copies five
        // status and phone fields onto the matching order and stops at the first order whose id
        // matches.
        if (!mIsPushed && resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            CleanOrderDetailBean cleanDetailBean = (CleanOrderDetailBean) data.getExtras().getSerializable("key_clean_order_id");
            if (cleanDetailBean != null) {
                for (int i = 0; i < mCleanOrders.size(); i++) {
                    CleanOrderBean cleanOrderBean = mCleanOrders.get(i);
                    if (cleanOrderBean != null) {
                        if (cleanOrderBean.getOrder_id().equals(cleanDetailBean.getOrder_id())) {
                            cleanOrderBean.setOrder_status_desc(cleanDetailBean.getOrder_status_desc());
                            cleanOrderBean.setOrder_status(cleanDetailBean.getOrder_status());
                            cleanOrderBean.setService_phone(cleanDetailBean.getService_phone());
                            cleanOrderBean.setSupplier_person_phone(cleanDetailBean.getSupplier_person_phone());
                            cleanOrderBean.setIs_complaint(cleanDetailBean.getIs_complaint());
                            mAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // After delayMillis it reopens load-more and drops any end footer. It stops the spinner
        // before the request is sent. The presenter gets false as its refresh argument, but the
        // local isRefresh is true, and that local flag is what makes showCleanOrderList clear the
        // old rows.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //重新打开上拉加载
                mAdapter.openLoadMore(PAGE_SIZE);
                mAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                mShowLoading = false;
                currentPage = 1;
                mCleanOrderPresenter.loadCleanOrderList(PAGE_SIZE, currentPage, false, mShowLoading);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // The end footer is built up front but is only added when the last page was short.
        final View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = (TextView) footView.findViewById(R.id.tv_no_more_data);
        textView.setText(getString(R.string.no_more_data));
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Example: the last page had 10 items, so after the delay page 1 becomes 2 and is
                // requested. With 7 items, load-more is marked complete and the footer is shown.
                if (lastRequestSize < PAGE_SIZE) {
                    mAdapter.loadComplete();
                    mAdapter.addFooterView(footView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            mShowLoading = false;
                            // The page is advanced before the request, and setPageSubTract can
                            // take it back.
                            currentPage++;
                            mCleanOrderPresenter.loadCleanOrderList(PAGE_SIZE, currentPage, isRefresh, mShowLoading);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    @Override
    public void onReloadClicked() {
        // Works like onRefresh but shows the loading view and leaves the swipe spinner alone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //重新打开上拉加载
                mAdapter.openLoadMore(PAGE_SIZE);
                mAdapter.removeAllFooterView();
                isRefresh = true;
                mShowLoading = true;
                currentPage = 1;
                mCleanOrderPresenter.loadCleanOrderList(PAGE_SIZE, currentPage, isRefresh, mShowLoading);
            }
        }, delayMillis);
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.swipeLayout);
    }

    /**
     * 更新红点
     */
    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent event) {
        // Clears the stored red-dot marker, tells other listeners through CleanForMineRedEvent,
        // then reloads page 1 through onRefresh after its delay.
        SPUtils.putObject("sp_clean_order_red", null);
        EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
        onRefresh();
    }

    /**
     * 更新本地状态：评价后
     */
    @Subscriber(tag = "CleaningEvaluateBean")
    private void updateState(CleaningEvaluateBean bean) {
        // Copies only the status, status text and complaint flag; the phone fields stay unchanged.
        // It also calls affirmSuccess directly.
        if (bean == null || bean.getObj() == null) {
            return;
        }
        for (int i = 0; i < mCleanOrders.size(); i++) {
            CleanOrderBean cleanOrderBean = mCleanOrders.get(i);
            if (cleanOrderBean == null) {
                continue;
            }
            if (cleanOrderBean.getOrder_id().equals(bean.getObj().getOrder_id())) {
                mIsPushed = true;
                cleanOrderBean.setOrder_status_desc(bean.getObj().getOrder_status_desc());
                cleanOrderBean.setOrder_status(bean.getObj().getOrder_status());
                cleanOrderBean.setIs_complaint(bean.getObj().getIs_complaint());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    private void initAdapter() {
        // The adapter gets the shared order list, and openLoadMore(PAGE_SIZE) makes it call
        // onLoadMoreRequested when the list is scrolled to the end.
        mAdapter = new CleanOrderAdapter(this, R.layout.item_clean_order, mCleanOrders, mCleanOrderPresenter, mUserStorage);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation();
        mAdapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showCleanOrderList(List<CleanOrderBean> cleanOrderBeans) {
        // Example: a refresh returning 10 items clears the list, adds 10 and keeps load-more open.
        // A page 3 returning 4 items adds them to the list and calls LoadingCompleted. An empty
        // result gives size 0, which also ends load-more.
        swipeLayout.setRefreshing(false);
        if (isRefresh) {
            mCleanOrders.clear();
        }
        lastRequestSize = cleanOrderBeans.size();
        mCleanOrders.addAll(cleanOrderBeans);
        mAdapter.dataAdded();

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
        // Keeps the page from dropping below 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {
        // Ends load-more with a footer that the user can tap to reopen it. A down-up of 2000 ms or
        // less removes the footer and turns load-more back on. Example: up 1500 ms after down
        // reopens it, while 2500 ms does nothing. Returning true takes every touch on the footer.
        final View view = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (System.currentTimeMillis() - time <= 2000) {
                            mAdapter.removeAllFooterView();
                            mAdapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        mAdapter.loadComplete();
        mAdapter.addFooterView(view);
    }

    @Override
    public void affirmSuccess(CleaningEvaluateBean bean, String orderId) {
        // Notifies listeners, patches the local order, then opens the evaluation screen with the
        // order id and type 1.
        EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
        updateState(bean);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INTENT_ACTIVITY", orderId);
        bundle.putInt("type", 1);
        openActivity(BaoXiuEvaluateActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches an activity that is being destroyed.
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
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected CleanOrderPresenter getChildPresenter() {
        return mCleanOrderPresenter;
    }

    private void LoadingCompleted() {
        // Any earlier footer is removed first, so at most one end-of-data footer is shown.
        mAdapter.removeAllFooterView();
        mAdapter.loadComplete();
        final View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = (TextView) footView.findViewById(R.id.tv_no_more_data);
        textView.setText(getString(R.string.no_more_data));
        mAdapter.addFooterView(footView);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

}
