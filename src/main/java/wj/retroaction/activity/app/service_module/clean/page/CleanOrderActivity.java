/*
 * Shows the signed-in user's cleaning orders as a paged list, with pull-to-refresh, load-more, a
 * reload action and a "no more data" footer. Every request goes through the injected presenter's
 * loadCleanOrderList with page size, page number, a refresh flag and a loading flag. The presenter
 * answers through the view callbacks, which change the shared mCleanOrders list that the adapter
 * also displays. Orders already on screen are also patched in place from detail-page results and
 * from EventBus events. The subscription starts in initInjector and ends in onDestroy.
 */
package wj.retroaction.activity.app.service_module.clean.page;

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

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.clean.adapter.CleanOrderAdapter;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailBean;
import wj.retroaction.activity.app.service_module.clean.ioc.CleanModule;
import wj.retroaction.activity.app.service_module.clean.ioc.DaggerICleanComponent;
import wj.retroaction.activity.app.service_module.clean.presenter.CleanOrderPresenter;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * Description: 保洁订单列表页
 */
@IshangzuApi(openAnimation = 4)
public class CleanOrderActivity extends BaseActivity<CleanOrderPresenter> implements ICleanOrderView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Value returned by getActivityTag.
     */
    private static final String TAG = "CleanOrderList_page";

    // 请求数据的条数
    private final int REQUEST_PAGE_SIZE = 10;
    // 上一次请求的条数
    private int lastRequestSize = 0;
    // 当前页码
    private int currentPage = 1;
    // 延时加载的毫秒数
    private int delayMillis = 1000;
    // 单击时间
    private long time = 0;

    /**
     * Looked up in initUiAndListener and null before it runs, so the posted runnables and
     * callbacks below rely on that call having happened.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;

    /**
     * Set by CleanOrderActivity_MembersInjector when initInjector calls inject(this);
     * initUiAndListener and initAdapter read it, so injection must come first.
     */
    @Inject
    CleanOrderPresenter mCleanOrderPresenter;
    @Inject
    UserStorage mUserStorage;
    private CleanOrderAdapter mAdapter;
    /**
     * Decides whether showCleanOrderList clears the list before appending: true for the first
     * load, reload and pull refresh, false for load-more.
     */
    private boolean isRefresh = true;
    /**
     * Passed to the presenter as its last argument; true only for the first load and for reload.
     */
    private boolean mShowLoading = true;
    /**
     * The same list instance is handed to the adapter, so in-place edits here become visible after
     * the adapter is notified.
     */
    private List<CleanOrderBean> mCleanOrders = new ArrayList<>();
    /**
     * Only results with this request code are applied in onActivityResult.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * 是否已收到评价推送，收到后不再用详情页返回的数据更新列表
     */
    private Boolean mIsPushed = false;

    @Override
    public void initInjector() {
        // Builds the component with a CleanModule bound to this activity as its view, then fills
        // the @Inject fields.
        DaggerICleanComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .cleanModule(new CleanModule(this))
                .build()
                .inject(this);
        // Needed for the @Subscriber methods to receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_clean_order;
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
        // This activity handles pull-to-refresh through onRefresh.
        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        // Resets paging so the first request asks for page 1 and replaces the list.
        currentPage = 1;
        isRefresh = true;
        mShowLoading = true;
        // 获取个人保洁订单列表
        mCleanOrderPresenter.loadCleanOrderList(REQUEST_PAGE_SIZE,currentPage, isRefresh, mShowLoading);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Once updateState has set mIsPushed, detail-page results are ignored so they cannot
        // overwrite newer evaluation data.
        if (!mIsPushed && resultCode == RESULT_OK && requestCode == CleanOrderActivity.REQUEST_CODE) {
            // Assumes the result intent carries extras whenever resultCode is RESULT_OK.
            CleanOrderDetailBean cleanDetailBean = (CleanOrderDetailBean) data.getExtras().getSerializable("key_clean_order_id");
            if (cleanDetailBean == null) {
                return;
            }
            // Linear search by order id; only the first match is updated.
            for (int i = 0; i < mCleanOrders.size(); i++) {
                CleanOrderBean cleanOrderBean = mCleanOrders.get(i);
                // Calls getOrder_id on the list item, so list items need a non-null order id.
                if (cleanOrderBean != null && cleanOrderBean.getOrder_id().equals(cleanDetailBean.getOrder_id())) {
                    // 订单状态描述
                    cleanOrderBean.setOrder_status_desc(cleanDetailBean.getOrder_status_desc());
                    // 订单状态
                    cleanOrderBean.setOrder_status(cleanDetailBean.getOrder_status());
                    // 客服电话
                    cleanOrderBean.setService_phone(cleanDetailBean.getService_phone());
                    // 联系方式
                    cleanOrderBean.setSupplier_person_phone(cleanDetailBean.getSupplier_person_phone());
                    // 是否投诉
                    cleanOrderBean.setIs_complaint(cleanDetailBean.getIs_complaint());
                    // The bean was changed in place, so the adapter has to be told to rebind.
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Waits delayMillis (1000 ms) before reloading page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Turns load-more back on and drops a "no more data" footer left from an earlier
                // end of list.
                mAdapter.openLoadMore(REQUEST_PAGE_SIZE);
                mAdapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                mShowLoading = false;
                currentPage = 1;
                // The presenter gets false as its refresh argument, but the field isRefresh is
                // true, so showCleanOrderList still clears the list before adding page 1.
                mCleanOrderPresenter.loadCleanOrderList(REQUEST_PAGE_SIZE, currentPage, false, mShowLoading);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // 没有更多数据时显示的底部布局
        final View footView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = (TextView) footView.findViewById(R.id.tv_no_more_data);
        textView.setText(getString(R.string.no_more_data));
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // Example: if the last response held 7 items (7 < 10), the footer is shown and no
                // request is made; with 10 items, page 2 is requested after the delay.
                if (lastRequestSize < REQUEST_PAGE_SIZE) {
                    // 上次返回的条目少于分页条目时，上拉加载数据就没有意义，显示“没有更多数据”
                    mAdapter.loadComplete();
                    mAdapter.addFooterView(footView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            mShowLoading = false;
                            // The page is incremented before the request; setPageSubTract can step
                            // it back.
                            currentPage++;
                            mCleanOrderPresenter.loadCleanOrderList(REQUEST_PAGE_SIZE, currentPage, isRefresh, mShowLoading);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    /**
     * Same as refresh, but it shows the loading indicator and passes isRefresh to the presenter.
     */
    @Override
    public void onReloadClicked() {
        // 重新加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.openLoadMore(REQUEST_PAGE_SIZE);
                mAdapter.removeAllFooterView();
                isRefresh = true;
                mShowLoading = true;
                currentPage = 1;
                // 线程，延时、刷新  重新加载
                mCleanOrderPresenter.loadCleanOrderList(REQUEST_PAGE_SIZE, currentPage, isRefresh, mShowLoading);
            }
        }, delayMillis);
    }


    @Override
    protected View getLoadingTargetView() {
        // The loading and error state is drawn over the swipe layout.
        return findViewById(R.id.swipeLayout);
    }

    /**
     * 接收到订单详情事件时，清除红点并刷新列表
     *
     * @param event 订单详情事件
     */
    @Subscriber(tag = "CleanOrderDetailEvent")
    private void updateRed(CleanOrderDetailEvent event) {
        // 清除红点状态
        SPUtils.putObject("sp_clean_order_red", null);
        // Tells other screens to update their red-dot state after the stored flag is cleared.
        EventBus.getDefault().post(new CleanForMineRedEvent(), "CleanForMineRedEvent");
        // 列表刷新
        onRefresh();
    }

    /**
     * 接收评价成功推送或页面跳转数据
     *
     * @param bean 评价数据
     */
    @Subscriber(tag = "CleaningEvaluateBean")
    private void updateState(CleaningEvaluateBean bean) {
        // Ignores events without order data.
        if (bean == null || bean.getObj() == null) {
            return;
        }
        for (int i = 0; i < mCleanOrders.size(); i++) {
            CleanOrderBean cleanOrderBean = mCleanOrders.get(i);
            if (cleanOrderBean != null && cleanOrderBean.getOrder_id().equals(bean.getObj().getOrder_id())) {
                // 是收到评价推送或评价了
                mIsPushed = true;
                // 订单状态描述
                cleanOrderBean.setOrder_status_desc(bean.getObj().getOrder_status_desc());
                // 订单状态
                cleanOrderBean.setOrder_status(bean.getObj().getOrder_status());
                // 是否投诉
                cleanOrderBean.setIs_complaint(bean.getObj().getIs_complaint());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter also gets the presenter and user storage, so it can issue requests on its
        // own.
        mAdapter = new CleanOrderAdapter(this, R.layout.item_clean_order, mCleanOrders, mCleanOrderPresenter, mUserStorage);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.openLoadAnimation();
        // Load-more is enabled with the page size as its threshold.
        mAdapter.openLoadMore(REQUEST_PAGE_SIZE);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showCleanOrderList(List<CleanOrderBean> cleanOrderBeans) {
        // Stops the spinner whether the data came from refresh, reload or load-more.
        swipeLayout.setRefreshing(false);
        // 刷新则清空界面数据
        if (isRefresh) {
            mCleanOrders.clear();
        }
        // Kept for onLoadMoreRequested, which uses it to decide whether another page can exist.
        lastRequestSize = cleanOrderBeans.size();
        mCleanOrders.addAll(cleanOrderBeans);
        mAdapter.dataAdded();
        // Example: asking for 10 and getting 4 means this is the last page, so the footer is added
        // at once.
        if (lastRequestSize < REQUEST_PAGE_SIZE) {
            // 如果请求回来的数据小于请求的数据时，加载完成
            LoadingCompleted();
        }
    }

    @Override
    public void getListFailed() {
        // Only the spinner is reset; the list and page number stay as they were.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void setPageSubTract() {
        // Keeps the page at 1 or higher.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {
        // Footer for closed loading; a tap on it puts load-more back.
        final View view = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();//记录开始按下的时间
                        break;
                    case MotionEvent.ACTION_UP:
                        long times = System.currentTimeMillis() - time;
                        // An ACTION_UP within 2000 ms of the matching ACTION_DOWN counts as a tap;
                        // longer presses do nothing.
                        if (times <= 2000) {//当时间小于2000毫秒，默认为点击事件
                            mAdapter.removeAllFooterView();
                            mAdapter.openLoadMore(REQUEST_PAGE_SIZE);
                        }
                        break;
                }
                // Returning true consumes every touch so the DOWN/UP pair reaches this listener.
                return true;
            }
        });
        // Loading is stopped before the footer is added.
        mAdapter.loadComplete();
        mAdapter.addFooterView(view);
    }

    @Override
    public void affirmSuccess(CleaningEvaluateBean bean, String orderId) {
        // Signals the red-dot query, applies the new state through updateState (which also sets
        // mIsPushed), then opens the evaluation page with the order id and type 1.
        EventBus.getDefault().post(new CleanQueryRedEvent(), "CleanQueryRedEvent");
        updateState(bean);
        // 评价
        Bundle bundle = new Bundle();
        bundle.putString("KEY_INTENT_ACTIVITY", orderId);
        bundle.putInt("type", 1);
        openActivity(BaoXiuEvaluateActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 设置TitleBar 返回键监听
     *
     * @param clickedView 监听
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clickedView) {
        // Only the left (back) button is handled.
        switch (clickedView) {
            case LEFT:
                finish();
                break;
        }
    }

    /**
     * 加载完成
     */
    private void LoadingCompleted() {
        // Old footers are removed first so only one "no more data" footer is shown.
        mAdapter.removeAllFooterView();
        mAdapter.loadComplete();
        final View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = (TextView) view.findViewById(R.id.tv_no_more_data);
        textView.setText(getString(R.string.no_more_data));
        mAdapter.addFooterView(view);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }
}
