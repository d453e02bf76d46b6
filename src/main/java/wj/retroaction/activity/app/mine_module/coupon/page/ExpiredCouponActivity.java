/*
 * Shows a pull-to-refresh, paged list of expired coupons, loaded PAGE_SIZE (15) at a time through
 * CouponPresenter. The first load, pull refresh and reload restart at page 1 with isRefresh true,
 * while load-more raises currentPage and appends. The presenter answers through the CouponListView
 * callbacks: showCouponList merges results and keeps the size of the last page to decide whether
 * more pages exist, setPageSubTract rolls the page back, and closeReFresh or LoadingCompleted stop
 * paging with a footer. Item taps are handled by ExpiredCouponActivity$1, which reads
 * mCouponDatas.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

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

import wj.retroaction.activity.app.mine_module.coupon.adapter.Adapter_Coupon;
import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;
import wj.retroaction.activity.app.mine_module.coupon.ioc.CouponModule;
import wj.retroaction.activity.app.mine_module.coupon.ioc.DaggerCouponComponent;
import wj.retroaction.activity.app.mine_module.coupon.presenter.CouponPresenter;
import wj.retroaction.activity.app.mine_module.coupon.view.CouponListView;
import wj.retroaction.activity.app.minemodule.R;

/**
 * 类描述：失效卷 页面
 */
@IshangzuApi(openAnimation = -1)
@Router("scheme://userinfo/expired_coupon_activity")
public class ExpiredCouponActivity extends BaseActivity<CouponPresenter> implements CouponListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 每页条数
     */
    private final int PAGE_SIZE = 15;
    /**
     * Set by ExpiredCouponActivity_MembersInjector when the component built in initInjector
     * injects this activity.
     */
    @Inject
    CouponPresenter mCouponPresenter;
    /**
     * The same list instance is given to the adapter and read by the item click listener, so it is
     * changed in place and never reassigned.
     */
    List<CouponBean> mCouponDatas = new ArrayList<>();
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerview;
    RelativeLayout page_no_data;
    private Adapter_Coupon adapter;
    /**
     * Time of the last ACTION_DOWN on the footer built in closeReFresh, in milliseconds.
     */
    private long time = 0L;
    private int delayMillis = 1000;
    /**
     * Size of the most recent page returned; it starts at 0, so a load-more request before any
     * result only shows the end footer.
     */
    private int lastRequestSize = 0;
    private int currentPage = 1;
    private int mType = 0;
    private boolean isRefresh = true;
    private boolean isShowPageLoad = true;
    private View mInValidCouponView;
    public ExpiredCouponActivity() {
    }

    /**
     * 该方法用于注入Dagger2的代码
     */
    @Override
    public void initInjector() {
        DaggerCouponComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder
                .setLeftDrawable(R.mipmap.icon_title_back_black)
                .setRightText("")
                .setMiddleTitleText("失效券");
    }

    @Override
    public void initUiAndListener() {
        swipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        page_no_data = (RelativeLayout) $(R.id.page_no_data);
        mInValidCouponView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) recyclerview.getParent(), false);
        swipeLayout.setOnRefreshListener(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        recyclerview.addOnItemTouchListener(new ExpiredCouponActivity$1(this));
        // Starts from page 1 with the page-load flag set, the same flags onReloadClicked uses.
        isRefresh = true;
        isShowPageLoad = true;
        currentPage = 1;
        mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
    }

    private void initAdapter() {
        adapter = new Adapter_Coupon(R.layout.rv_list_item_coupon, mCouponDatas, 0);
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadAnimation();
        adapter.openLoadMore(PAGE_SIZE);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Waits delayMillis (1000 ms), then re-enables load-more and removes end footers so a list
        // that had ended can page again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.openLoadMore(PAGE_SIZE);
                adapter.removeAllFooterView();
                swipeLayout.setRefreshing(false);
                isRefresh = true;
                // Unlike onReloadClicked, a pull refresh passes isShowPageLoad false.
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
                // A page shorter than PAGE_SIZE means no more data: page 2 returning 9 coupons
                // sets lastRequestSize to 9, so the next request ends paging with the footer
                // instead of asking for page 3.
                if (lastRequestSize < PAGE_SIZE) {
                    adapter.loadComplete();
                    adapter.addFooterView(mInValidCouponView);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isRefresh = false;
                            isShowPageLoad = false;
                            // currentPage is raised before the request; setPageSubTract can undo
                            // this.
                            currentPage = currentPage + 1;
                            mCouponPresenter.loadCouponList(mType, currentPage, isRefresh, isShowPageLoad);
                        }
                    }, delayMillis);
                }
            }
        });
    }

    /**
     * 当数据加载失败进行重新加载时回调此方法.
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
        // Clears the coupon red point before the base class tears down.
        RedPointUtils.clearCouponPoint();
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; it closes the page.
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.ll_root_view);
    }

    @Override
    public void showCouponList(List<CouponBean> couponList) {
        recyclerview.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        // A refresh replaces the list and a load-more appends: page 1 with 15 items then page 2
        // with 4 gives 19 items and lastRequestSize 4, below 15, so LoadingCompleted ends paging.
        if (isRefresh) {
            mCouponDatas.clear();
        }
        lastRequestSize = couponList.size();
        mCouponDatas.addAll(couponList);
        // Called after the list passed to the adapter has changed, so the adapter shows the new
        // items.
        adapter.dataAdded();
        if (lastRequestSize < PAGE_SIZE) {
            LoadingCompleted();
        }
    }

    @Override
    public void showEmptyView() {
        // Hides the list; showCouponList makes it visible again.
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
        // currentPage never drops below 1, so a page-1 request is never rolled back to page 0.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void closeReFresh() {
        // A new footer is inflated on each call, unlike mInValidCouponView, which is reused.
        View view = getLayoutInflater().inflate(R.layout.not_loading_coupon, (ViewGroup) recyclerview.getParent(), false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        // 2秒内抬起视为点击，重新开启加载更多
                        long ts = System.currentTimeMillis() - time;
                        // A press longer than 2000 ms is ignored: 2500 ms does nothing, while 800
                        // ms removes this footer and re-enables load-more.
                        if (ts > 2 * 1000) {
                        } else {
                            adapter.removeAllFooterView();
                            adapter.openLoadMore(PAGE_SIZE);
                        }
                        break;
                }

                // Returning true consumes every event, so ACTION_UP reaches this listener after
                // its ACTION_DOWN.
                return true;
            }
        });

        // Stops the current load-more before the footer is shown.
        adapter.loadComplete();
        adapter.addFooterView(view);
    }

    /**
     * 列表加载完成
     */
    private void LoadingCompleted() {
        // Removing footers first keeps the end footer from being added twice.
        adapter.removeAllFooterView();
        adapter.loadComplete();
        adapter.addFooterView(mInValidCouponView);
    }
}
