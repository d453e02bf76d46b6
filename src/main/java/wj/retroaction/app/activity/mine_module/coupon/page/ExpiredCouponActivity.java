/*
 * Shows the paged list of expired coupons with pull-to-refresh and load-more. Each request calls
 * the presenter with a page number and two flags, and the presenter answers through the
 * CouponListView callbacks. showCouponList replaces the list on a refresh or appends on a later
 * page, and remembers how many rows arrived. The fields currentPage, isRefresh and lastRequestSize
 * are shared between the request paths and those callbacks, so each request sets them just before
 * calling loadCouponList. A page shorter than PAGE_SIZE marks the end and shows the not_loading
 * footer instead of asking for more.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.util.redpoint.RedPointUtils;
import com.github.mzule.activityrouter.annotation.Router;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.coupon.adapter.Adapter_Coupon;
import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;
import wj.retroaction.app.activity.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.app.activity.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.app.activity.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.app.activity.mine_module.coupon.view.CouponListView;

@Router("ishangzu://userinfo/expired_coupon_activity")
@IshangzuApi(openAnimation = -1)
public class ExpiredCouponActivity extends BaseActivity<CouponPresenter>
        implements CouponListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    CouponPresenter mCouponPresenter;
    /**
     * Backing list handed to the adapter and read by position in the row click listener; it is
     * cleared only when a refresh reply arrives, and appended to otherwise.
     */
    List<CouponBean> mCouponDatas = new ArrayList<>();

    private Adapter_Coupon adapter;
    private View mInValidCouponView;

    RecyclerView recyclerview;
    SwipeRefreshLayout swipeLayout;
    RelativeLayout page_no_data;

    /**
     * Rows per page; a reply with fewer rows is taken as the last page, so 15 rows means another
     * page may exist while 9 rows does not.
     */
    private final int PAGE_SIZE = 15;
    /**
     * Time of the last ACTION_DOWN on the closeReFresh footer, compared on ACTION_UP.
     */
    private long time = 0;
    /**
     * Delay before a refresh, reload or next-page request is sent.
     */
    private int delayMillis = 1000;
    /**
     * Row count of the latest reply; it starts at 0, so a load-more before any reply only ends
     * loading.
     */
    private int lastRequestSize = 0;

    /**
     * Page number sent to the presenter, starting at 1; reset to 1 on refresh and reload, raised
     * by one per load-more, and lowered again by setPageSubTract.
     */
    private int currentPage = 1;
    private int mType = 0;
    /**
     * True when the next reply should replace the list rather than append to it; showCouponList
     * reads it.
     */
    private boolean isRefresh = true;
    /**
     * Passed to the presenter; true only for the first load and for reload.
     */
    private boolean isShowPageLoad = true;

    @Override
    public void initInjector() {
        DaggerCouponComponent.builder()
                .applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("")
                .setMiddleTitleText("失效券");
    }

    @Override
    public void initUiAndListener() {

        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        page_no_data = (RelativeLayout) $(R.id.page_no_data);

        // Inflated once and reused as the end-of-list footer by load-more and LoadingCompleted;
        // the parent supplies layout params, but the view is not attached to it.
        mInValidCouponView = getLayoutInflater()
                .inflate(R.layout.not_loading,
                        (ViewGroup) recyclerview.getParent(), false);

        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();

        // The click listener keeps this activity so it can read mCouponDatas and open the detail
        // page.
        recyclerview.addOnItemTouchListener(new ExpiredCouponActivity$1(this));

        currentPage = 1;
        isRefresh = true;
        isShowPageLoad = true;
        mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);


    }

    private void initAdapter() {

        adapter = new Adapter_Coupon(R.layout.rv_list_item_coupon, mCouponDatas, Adapter_Coupon.TYPE_INVALID_COUPON);

        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation();
        // Turns load-more on with PAGE_SIZE; refresh and reload call it again before restarting
        // from page 1.
        adapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {

        // After delayMillis the list restarts from page 1 with isRefresh true, so the reply
        // replaces the list; isShowPageLoad is false here, unlike the reload path.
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

                // A last reply shorter than a page means no more pages: 9 rows ends loading and
                // adds the footer, while 15 rows asks for currentPage + 1 after delayMillis.
                if (lastRequestSize < PAGE_SIZE) {
                    adapter.loadComplete();
                    adapter.addFooterView(mInValidCouponView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The flags are set right before the call because showCouponList reads
                            // isRefresh when the reply comes back.
                            isRefresh = false;
                            isShowPageLoad = false;
                            currentPage += 1;
                            mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);

                        }
                    }, delayMillis);
                }

            }
        });

    }

    /**
     * Same steps as onRefresh, except that isShowPageLoad is true.
     */
    @Override
    public void onReloadClicked() {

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
        // Clears the coupon red point before the base class tears the activity down.
        RedPointUtils.clearCouponPoint();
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
        }
    }

    @Override
    protected CouponPresenter getChildPresenter() {
        return mCouponPresenter;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root_view);
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        recyclerview.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        // Only a refresh reply clears the list; page replies are appended.
        if (isRefresh) {
            mCouponDatas.clear();
        }
        // Stored for onLoadMoreRequested, which uses it to decide whether another page exists.
        lastRequestSize = couponList.size();
        mCouponDatas.addAll(couponList);
        adapter.dataAdded();
        // A short page ends paging here too, so the footer appears without waiting for another
        // load-more request.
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

    /**
     * Lets the presenter undo the increment made by a load-more; the guard keeps currentPage at 1
     * or above.
     */
    @Override
    public void setPageSubTract() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {

        // Inflated anew on each call, unlike mInValidCouponView, and given its own touch handling.
        View inValidCouponView = getLayoutInflater()
                .inflate(R.layout.not_loading_coupon,
                        (ViewGroup) recyclerview.getParent(), false);

        // a short tap on the footer re-enables loading more
        inValidCouponView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Only a press released within 2000 ms counts as a tap; it removes the
                        // footer and turns load-more back on.
                        if (System.currentTimeMillis() - time <= 2000) {
                            adapter.removeAllFooterView();
                            adapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, which is what lets ACTION_UP reach this
                // listener after ACTION_DOWN.
                return true;
            }
        });

        adapter.loadComplete();
        adapter.addFooterView(inValidCouponView);
    }

    private void LoadingCompleted() {
        // Removes any existing footer first, so mInValidCouponView is not added twice when several
        // short pages arrive.
        adapter.removeAllFooterView();
        adapter.loadComplete();
        adapter.addFooterView(mInValidCouponView);
    }

}
