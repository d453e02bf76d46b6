/*
 * Shows the user's coupons in a paged, pull-to-refresh list, with links to expired coupons,
 * inviting friends and adding a coupon. Setup injects CouponPresenter, wires the views and loads
 * page 1. The presenter answers through the CouponListView callbacks, such as showCouponList,
 * showEmptyView, getListFailed and closeReFresh. Paging state lives in currentPage, isRefresh and
 * lastRequestSize: each request path sets it before calling loadCouponList, and showCouponList
 * reads it to decide whether to replace or append rows and whether to add the no-more footer.
 * Button clicks pass through AllClickSingleAspect before handleClick runs.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.Subscriber;

import wj.retroaction.activity.app.mine_module.coupon.adapter.Adapter_Coupon;
import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;
import wj.retroaction.activity.app.mine_module.coupon.event.CouponEvent;
import wj.retroaction.activity.app.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.activity.app.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;
import wj.retroaction.activity.app.minemodule.R;

@Router("scheme://userinfo/coupon_activity")
@IshangzuApi(openAnimation = -1)
public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    private static final String TAG = "CouponList_page";

    /**
     * A static description of onClick, reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("CouponActivity.java", CouponActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.mine_module.coupon.page.CouponActivity", "android.view.View", "v", "",
                        "void"), 379);
    }

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerview;

    RelativeLayout page_no_data;
    TextView tv_read_invalid;

    @Inject
    CouponPresenter mCouponPresenter;

    /**
     * The adapter is built on this same list instance and CouponActivity$1 indexes into it, so it
     * is changed in place and never reassigned.
     */
    List<CouponBean> mCouponDatas = new ArrayList<>();

    /**
     * Rows per page. A response shorter than this is taken to mean the last page.
     */
    private final int PAGE_SIZE = 15;

    /**
     * 类型
     */
    private int mType = TYPE_COUPON;
    /**
     * 优惠卷
     */
    public static final int TYPE_COUPON = 1;

    private Adapter_Coupon adapter;

    /**
     * Time of the last ACTION_DOWN, shared by both footer touch listeners. A press lasting up to
     * 2000 ms counts as a tap.
     */
    private long time = 0;
    private int delayMillis = 1000;//刷新与加载更多的延迟时间
    /**
     * Starts at 0, so a load-more request that arrives before any page has loaded ends paging at
     * once.
     */
    private int lastRequestSize = 0;//最后一次加载时 list集合数量

    private int currentPage = 1;
    /**
     * When true, the next showCouponList replaces the list; when false, it appends.
     */
    private boolean isRefresh = true;
    /**
     * True only for the first load and for a reload after an error; pull-to-refresh and load-more
     * pass false.
     */
    private boolean isShowPageLoad = true;
    private View mCouponView;//无更多优惠卷

    @Override
    public void initInjector() {
        // CouponModule gets this activity as its view. initUiAndListener calls mCouponPresenter,
        // which this injection sets.
        DaggerCouponComponent.builder().applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("优惠券")
                .setRightImageRes(R.drawable.icon_right_help_selector);
    }

    TextView tv_coupon_bottom_invite_friend;
    TextView tv_coupon_bottom_add_coupon;
    LinearLayout ll_coupon_bottom;

    @Override
    public void initUiAndListener() {
        swipeLayout = $(R.id.swipeLayout);
        recyclerview = $(R.id.recyclerview);
        page_no_data = $(R.id.page_no_data);
        tv_read_invalid = $(R.id.tv_read_invalid);
        ll_coupon_bottom = $(R.id.ll_coupon_bottom);
        tv_coupon_bottom_invite_friend = $(R.id.tv_coupon_bottom_invite_friend);
        tv_coupon_bottom_add_coupon = $(R.id.tv_coupon_bottom_add_coupon);
        initFootView();
        // 展示下方功能按钮
        ll_coupon_bottom.setVisibility(View.VISIBLE);

        swipeLayout.setOnRefreshListener(this);//设置 刷新读取数据

        //设置RecyclerView
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        RedPointUtils.clearCouponPoint();

        // Row taps are caught as item touch events by CouponActivity$1, not through the adapter.
        recyclerview.addOnItemTouchListener(new CouponActivity$1(this));


        // 获取第一页数据
        currentPage = 1;
        isRefresh = true;
        isShowPageLoad = true;

        mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);

        tv_read_invalid.setOnClickListener(this);
        tv_coupon_bottom_invite_friend.setOnClickListener(this);
        tv_coupon_bottom_add_coupon.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reopening an existing instance clears the coupon red point and reloads page 1 after the
        // refresh delay.
        RedPointUtils.clearCouponPoint();
        onRefresh();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void initAdapter() {
        // The adapter shares mCouponDatas, so showCouponList only has to change the list and call
        // dataAdded.
        adapter = new Adapter_Coupon(R.layout.rv_list_item_coupon, mCouponDatas, mType);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation();
        // onRefresh, onReloadClicked and the not-loading footer call this again to re-enable
        // paging after a footer has stopped it.
        adapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(adapter);
    }

    private void initFootView() {
        mCouponView = getLayoutInflater().inflate(R.layout.coupon_no_more_data, null);
        // A DOWN followed by an UP within 2000 ms opens expired coupons. For example, DOWN at 0
        // and UP at 1500 opens them, while UP at 2500 does not. Returning true on DOWN is what
        // makes the later UP reach this listener.
        mCouponView.findViewById(R.id.read_invalid_tv).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();//记录当前的时间
                        break;
                    case MotionEvent.ACTION_UP:
                        if (System.currentTimeMillis() - time <= 2000)
                        {
                            openInvalidCouponActivity();
                        }
                        break;
                }
                return true;// 消耗事件
            }
        });
    }

    //领取优惠券成功后刷新列表
    @Subscriber(tag = "CouponGetSuccess")
    public void refresh(CouponGetSuccessEvent event) {
        LogUtils.e("refresh", "进入刷新");
        onRefresh();
        RedPointUtils.clearCouponPoint();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Waits delayMillis (1000 ms) before resetting. Each call posts its own Runnable, so
        // several quick triggers each send a page-1 request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.openLoadMore(PAGE_SIZE);
                // Any no-more or not-loading footer is dropped and load-more reopened, so paging
                // restarts from page 1.
                adapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                isShowPageLoad = false;
                currentPage = 1;

                mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
            }
        }, delayMillis);
    }

    // 请求加载更多
    @Override
    public void onLoadMoreRequested() {
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // For example, if the last page returned 15 rows, 15 is not below 15, so the next
                // page is requested. A page of 9 rows ends paging and adds the footer.
                if (lastRequestSize < PAGE_SIZE) {  // 说明没有更多内容
                    adapter.loadComplete();
                    adapter.addFooterView(mCouponView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 进行数据加载  添加数据  ------->
                            isRefresh = false;
                            isShowPageLoad = false;
                            // setPageSubTract undoes this increment, so a retry asks for the same
                            // page again.
                            currentPage += 1; // 根据当前页面加1 获取数据

                            mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    //打开失效优惠卷
    private void openInvalidCouponActivity() {
        RouterUtil.openActivityByRouter(mContext, "scheme://userinfo/expired_coupon_activity");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_InvalidCoupon_click");
    }

    //显示加载异常后重新加载
    @Override
    public void onReloadClicked() {
        // Does the same reset as onRefresh; the only difference is that it passes isShowPageLoad
        // as true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.openLoadMore(PAGE_SIZE);
                adapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);

                isRefresh = true;
                isShowPageLoad = true;
                currentPage = 1;

                mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
            }
        }, delayMillis);
    }

    @Override
    public void onDestroy() {
        RedPointUtils.clearCouponPoint();
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        Bundle mBundle = null;
        switch (clicked) {
            case LEFT: {
                finish();
            }
            break;
            case RIGHT: {
                mBundle = new Bundle();
                // The help page opens in WebNormalActivity with sharing turned off.
                mBundle.putString("url", "http://m.rental-app.example/coupon/help");
                mBundle.putBoolean("show_share_tag", false);
                openActivity(WebNormalActivity.class, mBundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Help_click");
            }
            break;
            default:
                break;
        }
    }


    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.fragment_container);
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        recyclerview.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        // On refresh the old rows are cleared first, so page 1 replaces everything. On load-more
        // the new rows are appended.
        if (isRefresh) {
            mCouponDatas.clear();
        }
        // Stored for onLoadMoreRequested. An empty response stores 0, which ends paging.
        lastRequestSize = couponList.size();
        mCouponDatas.addAll(couponList);
        adapter.dataAdded();
        // A short page ends paging right away. For example, 7 rows gives 7 < 15, so the no-more
        // footer is added now.
        if (lastRequestSize < PAGE_SIZE) { //加载更多的条件如果已经加载完成
            LoadingCompleted();
        }
    }

    @Override
    public void showEmptyView() {
        page_no_data.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void closeEmpty() {
        page_no_data.setVisibility(View.GONE);
    }

    @Override
    public void getListFailed() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void setPageSubTract() {
        // The page never drops below 1, so a failed first page leaves currentPage at 1.
        if (currentPage > 1) {
            currentPage -= 1;
        }
    }

    /**
     * Stops paging and shows a not-loading footer. A tap on it within 2000 ms removes the footer
     * and reopens load-more, so the adapter can ask for the page again.
     */
    @Override
    public void closeReFresh() {
        // The parent is passed only for layout parameters. Passing false keeps the view unattached
        // there, because the adapter adds it as a footer.
        View noLoading = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) (recyclerview.getParent()), false);
        noLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();//记录当前的时间
                        break;
                    case MotionEvent.ACTION_UP:
                        if (System.currentTimeMillis() - time <= 2000)
                        {
                            adapter.removeAllFooterView();
                            adapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }
                return true;// 消耗事件
            }
        });
        adapter.loadComplete();
        adapter.addFooterView(noLoading);
    }

    //加载完成移除刷新
    private void LoadingCompleted() {
        // Called after a short page. It clears footers such as the not-loading view before adding
        // the no-more footer.
        adapter.removeAllFooterView();
        adapter.loadComplete();
        adapter.addFooterView(mCouponView);
    }

    @Subscriber(tag = "CouponEvent")
    private void removeItem(CouponEvent event) {
        // A CouponEvent triggers the same delayed reload of page 1 as pull-to-refresh; the event's
        // contents are not read.
        onRefresh();
    }

    /**
     * Runs only when the aspect runs the closure built in onClick. Views other than the three
     * buttons do nothing.
     */
    static final void handleClick(CouponActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_read_invalid) {
            activity.openInvalidCouponActivity();
        } else if (view.getId() == R.id.tv_coupon_bottom_invite_friend) {
            RouterUtil.openActivityByRouter(activity.mContext, "scheme://userinfo/invite_friend_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_InviteFriends_click");
        } else if (view.getId() == R.id.tv_coupon_bottom_add_coupon) {
            activity.openActivity(AddCouponActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Add_click");
        }
    }

    // 点击经由切面处理，防止重复点击
    @Override
    public void onClick(View view) {
        try {
            // The clicked view is the only argument recorded in the join point.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new CouponActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * Uses the same unchecked rethrow as CouponActivity$1, so any Throwable from the aspect leaves
     * onClick without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
