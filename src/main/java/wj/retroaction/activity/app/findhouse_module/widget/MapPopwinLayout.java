/*
 * A map panel that lists nearby houses with pull-to-refresh and paged loading. init sets the
 * filter from the group key, inflates the panel, wires its listeners, and through initView calls
 * onRefresh right away. Requests go to NearbyFindHousePresenter with the shared request bean, and
 * results come back through setData, which replaces or appends to houstList depending on
 * isRefresh. onLoadMoreRequested uses lastRequestSize to choose between the next page and an
 * end-of-list footer. The close icon and row taps go to HideClickListener and
 * HouseItemClickListener, which read this panel's package-level fields.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.activity.app.findhouse_module.adapter.FindHouseAdapter;
import wj.retroaction.activity.app.findhouse_module.presenter.NearbyFindHousePresenter;
import wj.retroaction.activity.app.findhousemodule.R;

/**
 * 地图页面，附近楼盘列表
 */

public class MapPopwinLayout extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Package-level so HouseItemClickListener can open pages with it.
     */
    Activity mContext;
    private View mainView;
    private Map<String, String> mSelectTagMap = new HashMap<>();
    /**
     * One bean is reused for every request; onRefresh and load-more only change its page fields,
     * so the filter from init stays across pages.
     */
    FindHouseRequestBean findhouserqBean = new FindHouseRequestBean();
    /**
     * Pages start at 1; onRefresh resets it and load-more increments it.
     */
    int pageNum = 1;
    /**
     * Same list object the adapter was built on, so it is changed in place and never reassigned.
     */
    List<FindHouseDataBean> houstList = new ArrayList<>();
    FindHouseAdapter adapter;
    LinearLayoutManager layoutManager;
    NearbyFindHousePresenter nearbyFindHousePresenter;
    FindHouseBean findHouseBean;
    String premID;
    /**
     * Size of the last page from setData; a value under 10 ends paging.
     */
    int lastRequestSize = 0;
    final int PAGE_SIZE = 10;
    /**
     * True makes setData replace the list, false makes it append.
     */
    boolean isRefresh = true;

    SwipeRefreshLayout pop_swipeLayout;
    DismissLayout dismissLayout;
    private RecyclerView rv_map_recyclerview;
    private TextView tv_houselist_name;
    private TextView tv_houselist_count;
    private ImageView iv_houselist_cancel;

    public MapPopwinLayout(Context context) {
        super(context);
    }

    public MapPopwinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapPopwinLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface DismissLayout {
        public void dismiss();
    }

    @Override
    public void onRefresh() {
        // Page size 10 is written out here and in openLoadMore, and must match the limit of 10
        // used in onLoadMoreRequested.
        pop_swipeLayout.setRefreshing(true);
        pageNum = 1;
        isRefresh = true;
        lastRequestSize = 0;
        findhouserqBean.setPage(pageNum);
        findhouserqBean.setPremId(premID);
        findhouserqBean.setPageSize(10);
        // Load-more is turned on again, since a refresh may follow a finished list.
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(10);

        nearbyFindHousePresenter.getNearByFloorList(findhouserqBean);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        Log.e("test", "*****onLoadMoreRequested****=");

        // With 10 per page, a last page of 7 items means no more data, so a footer is added after
        // 500 ms; a page of 10 requests page 2 after 1000 ms.
        if (lastRequestSize < 10) {
            // new Handler() binds to the calling thread's looper, so both delayed tasks run on
            // that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View footerView = mContext.getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_map_recyclerview.getParent(), false);
                    adapter.addFooterView(footerView);
                    adapter.notifyDataSetChanged();
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cleared inside the delayed task so the next setData appends rather than
                    // replaces.
                    isRefresh = false;
                    pageNum++;
                    findhouserqBean.setPage(pageNum);

                    nearbyFindHousePresenter.getNearByFloorList(findhouserqBean);
                }
            }, 1000);
        }
    }

    /**
     * Must be called once before use: the listeners and views it sets up are used by every other
     * method.
     */
    public void init(Activity mContext, String premID, NearbyFindHousePresenter nearbyFindHousePresenter, DismissLayout dismissLayout, String houseGroupPosition) {
        // Only the three keys change the bean; any other or empty key leaves the filter as it was.
        if (StringUtils.isNotEmpty(houseGroupPosition)) {
            if (houseGroupPosition.equals("zhengzu")) {
                findhouserqBean.setRentalType("ENTIRE");
            } else if (houseGroupPosition.equals("hezu")) {
                findhouserqBean.setRentalType("SHARE");
            } else if (houseGroupPosition.equals("0061005")) {
                findhouserqBean.setApartmentType("BRAND");
            }
        }

        this.mContext = mContext;
        this.dismissLayout = dismissLayout;
        this.nearbyFindHousePresenter = nearbyFindHousePresenter;
        // premID must be stored before initView, because initView calls onRefresh, which puts
        // premID into the request.
        this.premID = premID;

        mainView = LayoutInflater.from(mContext).inflate(R.layout.map_houselist_popwindow_layout, null);
        addView(mainView);
        initView();

        pop_swipeLayout.setOnRefreshListener(this);

        // The close icon hides the panel through HideClickListener.
        iv_houselist_cancel.setOnClickListener(new HideClickListener(this));

        rv_map_recyclerview.addOnItemTouchListener(new HouseItemClickListener(this));
    }

    /**
     * Must run after mainView is inflated; it also starts the first load through onRefresh.
     */
    private void initView() {
        iv_houselist_cancel = (ImageView) mainView.findViewById(R.id.iv_houselist_cancel);
        tv_houselist_name = (TextView) mainView.findViewById(R.id.tv_houselist_name);
        tv_houselist_count = (TextView) mainView.findViewById(R.id.tv_houselist_count);
        pop_swipeLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.pop_swipeLayout);
        rv_map_recyclerview = (RecyclerView) mainView.findViewById(R.id.rv_map_recyclerview);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_map_recyclerview.setLayoutManager(layoutManager);
        rv_map_recyclerview.setHasFixedSize(true);
        // The adapter holds houstList directly, so changes to that list show after dataAdded.
        adapter = new FindHouseAdapter(R.layout.house_small_image_layout, houstList);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(10);
        rv_map_recyclerview.setAdapter(adapter);

        onRefresh();
    }

    public void setNameAndCount(String name, String desc) {
        tv_houselist_name.setText(name);
        tv_houselist_count.setText(desc);
    }

    public FindHouseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 初始化楼盘或地图相关房源
     */
    public void setData(List<FindHouseDataBean> findHouseDataBeans) {

        // findHouseDataBeans must not be null; its size is read before any branch.
        pop_swipeLayout.setRefreshing(false);
        lastRequestSize = findHouseDataBeans.size();
        // Removing and re-adding mainView puts the panel back into its own layout before it is
        // made visible.
        removeAllViews();
        addView(mainView);

        // On refresh, for example 10 old items and 10 new, the list ends with the 10 new; on
        // load-more it grows to 20.
        if (isRefresh) {
            houstList.clear();//下拉刷新
            houstList.addAll(findHouseDataBeans);
            adapter.dataAdded();
            // Drops any end-of-list footer added by onLoadMoreRequested, so a refreshed list can
            // page again.
            adapter.removeAllFooterView();
        } else {

            houstList.addAll(findHouseDataBeans);
            adapter.dataAdded();
        }
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏当前布局，并返回地图页面
     */
    public void hideView() {
        // The owner is told first, then the panel is hidden.
        dismissLayout.dismiss();
        setVisibility(GONE);

    }
}
