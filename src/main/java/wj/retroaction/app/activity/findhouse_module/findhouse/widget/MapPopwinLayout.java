/*
 * Shows a paged, pull-to-refresh list of houses for one premID, fetched through
 * NearbyFindHousePresenter. init must run first: it applies the rental filter, stores the
 * activity, presenter and premID, inflates the layout and, through initView, builds the adapter
 * and calls onRefresh to request page 1. Each page comes back through setData, which replaces or
 * appends to houstList depending on isRefresh. onLoadMoreRequested either requests the next page
 * or, after a short page, adds an end footer. hideView notifies the DismissLayout owner.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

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

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClick;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;

public class MapPopwinLayout extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private ImageView iv_houselist_cancel;
    private TextView tv_houselist_name;
    private TextView tv_houselist_count;
    private RecyclerView rv_map_recyclerview;
    private View mainView;
    private Map<String,String> mSelectTagMap = new HashMap<>();
    Activity mContext;
    DismissLayout dismissLayout;
    NearbyFindHousePresenter nearbyFindHousePresenter;
    String premID;
    /**
     * One request object reused for every page: init sets its filters, onRefresh sets page, premId
     * and size, and load-more changes only the page.
     */
    FindHouseRequestBean findhouserqBean = new FindHouseRequestBean();
    SwipeRefreshLayout pop_swipeLayout;
    /**
     * Page index that starts at 1; it is reset to 1 on refresh and incremented before each
     * load-more request.
     */
    int  pageNum = 1;
    LinearLayoutManager layoutManager;
    /**
     * The adapter is built over this list; setData mutates it in place, and item clicks index into
     * it by position.
     */
    List<FindHouseDataBean> houstList = new ArrayList<FindHouseDataBean>();
    FindHouseAdapter adapter;
    FindHouseBean findHouseBean;
    /**
     * Size of the latest page passed to setData; a value below PAGE_SIZE marks the last page.
     */
    int lastRequestSize = 0;
    final int PAGE_SIZE = 10; //服务器一页返回多少数据，默认是 10
    public MapPopwinLayout(Context context) {
        super(context);
    }

    public MapPopwinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapPopwinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface DismissLayout {
        public void dismiss();
    }

    @Override
    public void onRefresh() {
        pop_swipeLayout.setRefreshing(true);
        pageNum = 1;
        isRefresh = true;
        // While this is 0, a load-more fired before page 1 arrives takes the end-footer path
        // instead of requesting page 2.
        lastRequestSize = 0;
        findhouserqBean.setPage(pageNum);
        findhouserqBean.setPremId(premID);
        findhouserqBean.setPageSize(PAGE_SIZE);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE); // 默认每一页10个数据 ，服务器默认分页返回个数
        nearbyFindHousePresenter.getNearByFloorList(findhouserqBean);
    }

    /**
     * True while the awaited response is page 1; only the delayed load-more task sets it false.
     */
    boolean isRefresh = true;
    @Override
    public void onLoadMoreRequested() {
        Log.e("test", "*****onLoadMoreRequested****=");
            // Example: page 1 returns 10 items, so page 2 is requested after 1 s; if page 2
            // returns 4, the next call adds the not_loading footer instead of fetching page 3.
            if (lastRequestSize < PAGE_SIZE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The RecyclerView's parent is given only for layout params; attach is
                        // false because the adapter adds the view as a footer.
                        View view = mContext.getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) rv_map_recyclerview.getParent(), false);
                        adapter.addFooterView(view);

                        adapter.notifyDataSetChanged();
                    }
                }, 500);

            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared just before the request so that setData appends this page rather
                        // than replacing the list.
                        isRefresh = false;
                        pageNum++;
                        findhouserqBean.setPage(pageNum);
                        nearbyFindHousePresenter.getNearByFloorList(findhouserqBean);
                    }
                }, 1000);


            }


    }


    /**
     * The filter must be set before initView, because initView calls onRefresh, which sends the
     * first request with findhouserqBean. Any poptag other than the three listed, including null
     * or empty, leaves the filter unset.
     */
    public void init(Activity activity, String premID, NearbyFindHousePresenter nearbyFindHousePresenter, DismissLayout dismissLayout, String poptag){
        if (StringUtils.isNotEmpty(poptag)) {
            if (poptag.equals("zhengzu") ) {
                findhouserqBean.setRentalType("ENTIRE");
            }else if (poptag.equals("hezu") ) {
                findhouserqBean.setRentalType("SHARE");
            }else  if (poptag.equals("0061005")) {
                findhouserqBean.setApartmentType("BRAND");
            }
        }

        mContext = activity;
        this.dismissLayout = dismissLayout;
        this.nearbyFindHousePresenter = nearbyFindHousePresenter;
        this.premID = premID;
        mainView = LayoutInflater.from(activity).inflate(R.layout.map_houselist_popwindow_layout,null);
        addView(mainView);
        initView();
        pop_swipeLayout.setOnRefreshListener(this);
        iv_houselist_cancel.setOnClickListener(new OnClickListener() {
            @Override
            @AllClick
            public void onClick(View v) {
                hideView();
            }
        });

        rv_map_recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @AllClick
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page through a router URL that carries the clicked house's id
                // and rent type, then logs a HouseMap_House_click event with that id.
                RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + houstList.get(position).getId()+"&houseDetail="+houstList.get(position).getRentType());

                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMap_House_click", houstList.get(position).getId());
            }
        });


    }

    /**
     * Needs mContext and mainView from init, and ends with onRefresh, so building the view also
     * loads page 1.
     */
    private void initView(){
        iv_houselist_cancel = (ImageView)mainView.findViewById(R.id.iv_houselist_cancel);
        tv_houselist_name = (TextView)mainView.findViewById(R.id.tv_houselist_name);
        tv_houselist_count = (TextView)mainView.findViewById(R.id.tv_houselist_count);
        pop_swipeLayout = (SwipeRefreshLayout)mainView.findViewById(R.id.pop_swipeLayout);
        rv_map_recyclerview = (RecyclerView)mainView.findViewById(R.id.rv_map_recyclerview);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_map_recyclerview.setLayoutManager(layoutManager);
        rv_map_recyclerview.setHasFixedSize(true);

        adapter= new FindHouseAdapter(R.layout.house_small_image_layout,houstList);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this);
        adapter.openLoadMore(PAGE_SIZE); // 默认每一页10个数据 ，服务器默认分页返回个数
        rv_map_recyclerview.setAdapter(adapter);
        onRefresh();
    }

    /**
     * Works only after init, because the text views are looked up in initView.
     */
    public void setNameAndCount(String name,String count){
        tv_houselist_name.setText(name);
        tv_houselist_count.setText(count);
    }

    public FindHouseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Stops the spinner, records the page size for onLoadMoreRequested, and re-attaches mainView
     * as the only child. It then either replaces or appends the rows and shows the layout.
     */
    public void setData(List<FindHouseDataBean> houstL){
        pop_swipeLayout.setRefreshing(false);
        lastRequestSize = houstL.size();
        removeAllViews();
        addView(mainView);
        if (isRefresh){
            houstList.clear();
            houstList.addAll(houstL);
            adapter.dataAdded();
            adapter.removeAllFooterView();
        }else {
            houstList.addAll(houstL);
            adapter.dataAdded();
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Requires init, which sets dismissLayout.
     */
    public void hideView(){
        dismissLayout.dismiss();
        setVisibility(View.GONE);
    }


}
