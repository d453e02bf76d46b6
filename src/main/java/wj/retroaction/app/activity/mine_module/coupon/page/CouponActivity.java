/*
 * Shows the user's coupons in a paged RecyclerView with pull-to-refresh and load-more, and leaves
 * fetching to the injected CouponPresenter, which answers through the CouponListView callbacks
 * (showCouponList, showEmptyView, getListFailed, setPageSubTract, closeReFresh). The fields
 * currentPage, isRefresh, isShowPageLoad and lastRequestSize are set just before each
 * loadCouponList call and read again when the results arrive. showCouponList therefore clears or
 * appends according to the flags of the latest request. mCouponPresenter must be injected before
 * initUiAndListener runs, because that method starts the first load. A swipe, a new intent and two
 * event-bus tags all reload page 1 after a delay. A page shorter than PAGE_SIZE ends paging and
 * shows a footer that opens the expired-coupon screen.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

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
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.event.CouponGetSuccessEvent;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.adapter.Adapter_Coupon;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;
import wj.retroaction.app.activity.mine_module.coupon.event.CouponEvent;
import wj.retroaction.app.activity.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.app.activity.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

/**
 * @describe:我的优惠券列表页面
 */
@IshangzuApi(openAnimation = -1)
@Router("ishangzu://userinfo/coupon_activity")
public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponListView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * The only list type used here; it reaches the adapter and every loadCouponList call through
     * mType.
     */
    public static final int TYPE_COUPON = 1;

    SwipeRefreshLayout swipeLayout;

    RecyclerView recyclerview;

    RelativeLayout page_no_data;

    TextView tv_read_invalid;

    LinearLayout ll_coupon_bottom;

    TextView tv_coupon_bottom_invite_friend;

    TextView tv_coupon_bottom_add_coupon;

    /**
     * Handed to the adapter in initAdapter; showCouponList changes it in place and then calls
     * adapter.dataAdded, and item taps index into it by position.
     */
    List<CouponBean> mCouponDatas = new ArrayList<>();

    private Adapter_Coupon adapter;

    private static final String TAG = "CouponList_page";

    @Inject
    CouponPresenter mCouponPresenter;

    /**
     * Both the requested page size and the last-page test: a response of, say, 9 items (fewer than
     * 15) means no further page is requested.
     */
    private final int PAGE_SIZE = 15;

    private int mType = TYPE_COUPON;
    private View mCouponView;

    @Override
    public void initInjector() {
        // Passes this activity as the view to CouponModule and fills the @Inject field
        // mCouponPresenter.
        DaggerCouponComponent.builder()
                .applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("优惠券").setRightImageRes(R.drawable.icon_right_help_selector);
    }

    @Override
    public void initUiAndListener() {
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        page_no_data = (RelativeLayout) $(R.id.page_no_data);
        tv_read_invalid = (TextView) $(R.id.tv_read_invalid);
        ll_coupon_bottom = (LinearLayout) $(R.id.ll_coupon_bottom);
        tv_coupon_bottom_invite_friend = (TextView) $(R.id.tv_coupon_bottom_invite_friend);
        tv_coupon_bottom_add_coupon = (TextView) $(R.id.tv_coupon_bottom_add_coupon);
        // Inflated once here and reused as the end-of-list footer each time paging stops.
        initFootView();
        ll_coupon_bottom.setVisibility(View.VISIBLE);
        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();//初始化

        RedPointUtils.clearCouponPoint();//清空优惠券红点
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the tapped coupon from mCouponDatas by position, passes it serialized
                // under KEY_INTENT_ACTIVITY to the details screen, then logs its coupon id.
                CouponBean couponBean = mCouponDatas.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("KEY_INTENT_ACTIVITY", couponBean);
                openActivity(CouponDetailsActivity.class, mBundle);//跳转到优惠券详情
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Coupon_click", couponBean.getCoupon_id() + "");
            }
        });

        // First load: page 1 replaces the data, and isShowPageLoad is true, unlike the swipe
        // refresh, which passes false.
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
        RedPointUtils.clearCouponPoint();//清空优惠券红点
        // When the activity is reused through a new intent, the list reloads from page 1.
        onRefresh();//刷新页面
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    private void initAdapter() {
        adapter = new Adapter_Coupon(R.layout.rv_list_item_coupon, mCouponDatas, mType);
        // Load-more is enabled with PAGE_SIZE, and this listener receives its onLoadMoreRequested
        // calls.
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation();
        adapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(adapter);
    }


    private void initFootView() {
        // A press counts as a tap only when it is released within 2000 ms of ACTION_DOWN, so down
        // at t and up at t+2500 is ignored. Returning true consumes every event. The press time is
        // kept in the field time, which the closeReFresh footer also writes.
        mCouponView = getLayoutInflater().inflate(R.layout.coupon_no_more_data, null);
        mCouponView.findViewById(R.id.read_invalid_tv).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //记录时间
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        //记录时间
                        long currentTimeMillis = System.currentTimeMillis();
                        //时间小于 2s
                        if(currentTimeMillis-time<=2000){
                            openInvalidCouponActivity();
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 刷新优惠券
     *
     * @param event
     */
    @Subscriber(tag = "CouponGetSuccess")
    public void refresh(CouponGetSuccessEvent event) {
        LogUtils.e("refresh", "进入刷新");

        // Fired after a coupon has been obtained; reloads the whole list from page 1.
        onRefresh();
        RedPointUtils.clearCouponPoint();//清空优惠券红点
    }

    /**
     * Wait before each refresh, load-more or reload request is sent.
     */
    private int delayMillis = 1000;
    /**
     * Size of the latest page; it starts at 0 and decides in onLoadMoreRequested whether another
     * page exists.
     */
    private int lastRequestSize = 0;
    private int currentPage = 1;
    private boolean isRefresh = true;
    private boolean isShowPageLoad = true;

    @Override
    public void onRefresh() {
        // After delayMillis this re-enables load-more, drops any end-of-list footer, stops the
        // spinner and asks for page 1 with isRefresh true, so showCouponList replaces the list
        // instead of appending.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.openLoadMore(PAGE_SIZE);
                adapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                isShowPageLoad = false;
                currentPage = 1;
                mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                // If the last page was short, paging stops and the footer appears, with no
                // request. Otherwise the next page is requested with isRefresh false, so its items
                // are appended. Example: a previous page of 15 leads to a request for page 2,
                // while one of 7 ends paging.
                if (lastRequestSize < PAGE_SIZE) {
                    adapter.loadComplete();
                    adapter.addFooterView(mCouponView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            isShowPageLoad = false;
                            // currentPage is advanced before the response arrives; setPageSubTract
                            // can step it back.
                            currentPage++;
                            mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id among the three clickable texts.
        if (v.getId() == R.id.tv_read_invalid) {//查看已失效优惠券
            openInvalidCouponActivity();
        } else if (v.getId() == R.id.tv_coupon_bottom_invite_friend) {//邀请好友
            RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/invite_friend_activity", true);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_InviteFriends_click");
        } else if (v.getId() == R.id.tv_coupon_bottom_add_coupon) {//添加优惠券
            openActivity(AddCouponActivity.class);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Add_click");
        }
    }

    /**
     * Shared by the header link and the end-of-list footer tap.
     */
    private void openInvalidCouponActivity() {
        //查看已失效优惠券
        RouterUtil.openActivityByRouter(mContext, "ishangzu://userinfo/expired_coupon_activity");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_InvalidCoupon_click");
    }

    /**
     * Time of the latest ACTION_DOWN on either footer, compared against ACTION_UP for the 2000 ms
     * tap test.
     */
    private long time = 0;
    @Override
    public void onReloadClicked() {
        // Same steps as onRefresh, except that isShowPageLoad is true for this reload.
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

    public void onDestroy() {
        // Clears the coupon red point once more when the screen is torn down.
        RedPointUtils.clearCouponPoint();//清空优惠券红点
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT://帮助中心
                // Opens the help page in the web screen with its share button hidden.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://m.coupon-help.example/coupon/help");
                bundle.putBoolean("show_share_tag", false);//优惠券帮助中心  隐藏分享按钮
                openActivity(WebNormalActivity.class, bundle);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Help_click");
                break;
        }
    }


    @Override
    protected CouponPresenter getChildPresenter() {
        return mCouponPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        // View handed to BaseActivity as the target for its loading views.
        return findViewById(R.id.fragment_container);
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        recyclerview.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        // Only a refresh or first-page response clears the list. Example: page 1 with 15 items and
        // then page 2 with 4 items gives 19 rows, and paging ends.
        if (isRefresh) {
            mCouponDatas.clear();
        }
        // Stored for onLoadMoreRequested, which requests no further page when this is below
        // PAGE_SIZE.
        lastRequestSize = couponList.size();
        mCouponDatas.addAll(couponList);
        adapter.dataAdded();
        //数据小于15条移除刷新View
        if (lastRequestSize < PAGE_SIZE) {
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
        // Keeps currentPage at 1 or above, so page 1 is never stepped back.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {
        // Inflated against the RecyclerView's parent without attaching it. A tap on it within 2000
        // ms removes the footer and re-enables load-more, so scrolling can request again. It
        // shares the field time with the end-of-list footer.
        View view= getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        long currentTimeMillis = System.currentTimeMillis();
                        //时间小于 2s
                        if(currentTimeMillis-time<=2000){
                            adapter.removeAllFooterView();
                            adapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }
                return true;
            }
        });
        // Ends the current load-more before this footer is added.
        adapter.loadComplete();
        adapter.addFooterView(view);
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }


    private void LoadingCompleted() {
        // Clears existing footers first, so only the end-of-list footer is left.
        adapter.removeAllFooterView();
        adapter.loadComplete();
        adapter.addFooterView(mCouponView);
    }


    @Subscriber(tag = "CouponEvent")
    private void removeItem(CouponEvent event) {
        // Any CouponEvent reloads the full list from page 1 rather than removing a single row.
        onRefresh();
    }
}
