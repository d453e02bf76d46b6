/*
 * Shows a paged, filterable list of rental houses under a four-tab drop-down menu, and opens
 * search, map, a rental-request web page or house details from it. Every filter writes into one
 * shared FindHouseRequestBean. Each filter change goes through refreshRecyclerView, which resets
 * the page to 1 and asks findHousePresenter for houses; the presenter answers through the
 * FindHouseView callbacks, which fill mListInfoItem and switch between list, no-data and
 * network-error views. Load-more advances the page on the same bean, and the isRefresh flag tells
 * getHouseInfoSuccess whether to replace or append. City data is fetched alongside and chains a
 * metro request, both feeding the area panel; an EventBus event resets every filter and reloads,
 * and view clicks pass through an AspectJ around advice before reaching handleClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseFragment;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;
import com.android.businesslibrary.bean.findhouse.TownDataBean;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.android.businesslibrary.widget.dropdownmenu.DropDownMenu;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseViewAreaLayout_3_7_1;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

/**
 * Acts as the presenter's view and as its own refresh, load-more, menu-hide and click listener;
 * initUiAndListener and initAdapter register it for each.
 */
@IshangzuApi(swipeback = false)
public class FindHouseFragment extends BaseFragment<FindHousePresenter> implements FindHouseView
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DropDownMenu.IHideMenuListener, View.OnClickListener {


    public final static String TAG = "FindHouseFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private static final String TAG2 = "HouseList_page";

    @Inject
    UserStorage mUserStorage;
    @Override
    public void initInjector() {
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_find_house;
    }

    /**
     * Page size sent with every house request, and the threshold onLoadMoreRequested compares
     * lastRequestSize against: a page shorter than 10 means there is no more data.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * headers and types are parallel arrays indexed by tab; initViewData reads types[i] for every
     * header, so both must keep the same length. The sort tab is the only one of type 1, and it is
     * given a string list instead of a custom view.
     */
    private String[] headers = {"区域", "租金", "排序", "更多"};
    private int[] types = {4, 4, 1, 4};
    /**
     * Indexed by pos in onSelectDefaultMenu, so the order must match the switch there: 0 sets no
     * sort, 1 and 2 set orderByPrice to "0" and "1", 3 and 4 set orderBySize to "0" and "1".
     */
    private String[] paixu = {"默认排序", "租金最低", "租金最高", "面积最小", "面积最大"};
    private String px = "";
    /**
     * The three tab flags are read only by hideMenuListener to colour tabs 0 to 2; refreshDate
     * resets all three to -1.
     */
    private int tabOnPositionOne = -1;//判断Menu1是否选中。-1：未选中
    private int tabOnPositionTwo = -1;//判断Menu2是否选中。-1：未选中
    private int tabOnPositionThree = -1;//判断Menu3是否选中。-1：未选中
    /**
     * Passed to the map screen; initCityLatLng fills in its coordinates for the current city just
     * before the map opens.
     */
    LocationIntentBean locationIntentBean = new LocationIntentBean();


    /**
     * RecycleView
     */
    RecyclerView mRecyclerView;
    DropDownMenu mDropDownMenu;

    /**
     * 搜索输入框
     */
    TextView tv_search;

    /**
     * 地图
     */
    ImageView iv_map;

    @Inject
    FindHousePresenter findHousePresenter;
    FindHouseAdapter findHouseAdapter;
    FindHouseRentLayout layout_rent;
    FindHouseViewAreaLayout_3_7_1 layout_area;
    FindHouseMoreLayout2 layout_more;
    /**
     * Given to FindHouseAdapter at construction; getHouseInfoSuccess changes it in place and then
     * calls dataAdded, and handleItemClick indexes into it by row position.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<FindHouseDataBean>();//房源信息结果list
    /**
     * The single request object that every filter, sort and paging step writes into; refreshDate
     * replaces it to drop all filters at once.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();//看房请求列表Bean
    /**
     * Null until getCityListSuccess runs; the refresh paths re-request city info while it is still
     * null.
     */
    CityInfoBean citybean;//城市信息结果
    List<TownDataBean> listbean = new ArrayList<TownDataBean>();
    MetroInfoBean mMetroInfoBean;
    /**
     * The last applied "more" selections, used to colour tab 3 and to restore that panel in
     * hideMenuListener.
     */
    private Map<String, String> mLstSelectTagMap = new HashMap<>();
    View paget_no_data;
    View page_network_error;
    /**
     * onLoadMoreRequested stops paging once this is below PAGE_SIZE.
     */
    int lastRequestSize = 0;//最后一次请求的数据数目
    private int delayMillis = 1000;

    @Override
    public void initUiAndListener(View inflate) {
        mDropDownMenu = (DropDownMenu) inflate.findViewById(R.id.dropDownMenu);
        tv_search = (TextView) inflate.findViewById(R.id.tv_search);
        iv_map = (ImageView) inflate.findViewById(R.id.iv_map);
        tv_search.setOnClickListener(this);
        iv_map.setOnClickListener(this);

        // The three panels must exist before initViewData runs a few lines below, because it puts
        // them into the menu's data maps.
        layout_rent = new FindHouseRentLayout(mContext);
        layout_area = new FindHouseViewAreaLayout_3_7_1(mContext);
        layout_more = new FindHouseMoreLayout2(mContext);

        View contentView = getLayoutInflater().inflate(R.layout.findhouse_contentview, null);
        // contentView becomes the menu body; the swipe layout, list and empty/error views are
        // looked up inside it, not inside inflate.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
        mDropDownMenu.setOnHideMenuListener(this);

        //排序默认选择项
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                // Position 0, the default order, counts as no selection for the tab colour.
                if (pos == 0) {
                    tabOnPositionThree = -1;
                } else {
                    tabOnPositionThree = pos;
                }
                // Both sort keys are cleared before the switch so that at most one is set. For
                // example, choosing pos 3 after pos 1 drops orderByPrice "0" and sends only
                // orderBySize "0".
                requestBean.setOrderByPrice(null);
                requestBean.setOrderBySize(null);
                switch (pos) {
                    case 0:
                        requestBean.setOrderByPrice(null);
                        requestBean.setOrderBySize(null);
                        break;
                    case 1:
                        requestBean.setOrderByPrice("0");
                        break;
                    case 2:
                        requestBean.setOrderByPrice("1");
                        break;
                    case 3:
                        requestBean.setOrderBySize("0");
                        break;
                    case 4:
                        requestBean.setOrderBySize("1");
                        break;
                    default:
                        break;
                }
                // pos indexes paixu, so it must lie in 0..4.
                px = paixu[pos];
                mDropDownMenu.closeMenu();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Sort_click",px);
                refreshRecyclerView();
            }
        });

        // Must be found before initAdapter, which registers this fragment as the swipe layout's
        // refresh listener.
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        paget_no_data = contentView.findViewById(R.id.paget_no_data);
        paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this );
        page_network_error = contentView.findViewById(R.id.page_network_error);
        page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // initAdapter also sets page 1 and PAGE_SIZE on requestBean, which the first request below
        // relies on.
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);

        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mContext)
                        .paintProvider(findHouseAdapter)
                        .visibilityProvider(findHouseAdapter)
                        .marginProvider(findHouseAdapter)
                        .build());
        // Row taps are handled by FindHouseItemClickListener, which reads mRecyclerView and
        // mListInfoItem from this fragment.
        mRecyclerView.addOnItemTouchListener(new FindHouseItemClickListener(this));
        initItemClickListener();
        mSwipeRefreshLayout.setRefreshing(true);
        requestBean.setCityCode(LocationManager.getCityCode());
        // First load: houses for the current city code, then city info, whose success chains the
        // metro request that fills the area panel.
        findHousePresenter.getHouseInfo(requestBean);
        findHousePresenter.getCityInfo(LocationManager.getCityCode());
    }


    private void initItemClickListener() {
        //租金
        layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String showText,int position) {

                // The position only marks tab 1 as selected for its colour; the new start and end
                // prices replace any previous range before the reload.
                tabOnPositionTwo = position;
                mDropDownMenu.setTabText(1, showText);
                mDropDownMenu.closeMenu();
                requestBean.setStartRentPrice(startPrice);
                requestBean.setEndRentPrice(endPrice);
                refreshRecyclerView();
            }
        });

        //区域
        layout_area.setOnSelectListener(new FindHouseViewAreaLayout_3_7_1.OnSelectListener() {
            @Override
            public void getValue(String districtidOrSubwayIds, String circleID, String cityName, String circlrName, int mCurrentMenuPosition, int selectCityPosition, int selectCirclePosition) {
                // Only the placeholder label "区域" counts as no selection; any other name marks tab
                // 0 as selected with the value 0, not the real position.
                if("区域".equals(cityName)){
                    tabOnPositionOne = -1;//判断Menu1是否选中。-1：未选中
                }else{
                    tabOnPositionOne = 0;//判断Menu1是否选中。-1：未选中
                }
                // Stored in the panel; hideMenuListener later calls layout_area.reSetToLast when
                // the menu hides.
                layout_area.setLasePosition(mCurrentMenuPosition, selectCityPosition, selectCirclePosition);
                // Every location field is cleared first, so switching between district and metro
                // mode leaves nothing stale; a menu position other than 1 or 2 sends only the city
                // code.
                requestBean.setCityCode(LocationManager.getCityCode());
                requestBean.setDistrictId(null);
                requestBean.setBizCircleId(null);
                requestBean.setTrafficIds(null);
                requestBean.setLatitude(null);
                requestBean.setLongitude(null);
                requestBean.setRadius(null);
                String type = "";
                // Position 1 filters by district and business circle. Position 2 filters by the
                // metro ids, and when circleID is non-empty it also sends the panel's coordinates
                // with radius "3".
                if (layout_area.getCurrentMenuPosition() == 1) {
                    requestBean.setDistrictId(districtidOrSubwayIds);
                    requestBean.setBizCircleId(circleID);
                    type = "城区";
                } else if (layout_area.getCurrentMenuPosition() == 2) {
                    requestBean.setTrafficIds(districtidOrSubwayIds);
                    if (StringUtils.isNotEmpty(circleID)) {
                        requestBean.setLongitude(layout_area.getGD_lng());
                        requestBean.setLatitude(layout_area.getGD_lat());
                        requestBean.setRadius("3");
                    }
                    type = "地铁";
                }
                refreshRecyclerView();
                // Tab 0 shows the circle name, or the city name when the circle name is empty or
                // "不限".
                if (StringUtils.isNotEmpty(circlrName)) {
                    if ("不限".equals(circlrName)){
                        mDropDownMenu.setTabText(0, cityName);
                    }else{
                        mDropDownMenu.setTabText(0, circlrName);
                    }

                } else {
                    mDropDownMenu.setTabText(0, cityName);
                }
                // Empty names are replaced with "不限" only after the tab text is set, so the
                // replacement affects the statistics event, not the label.
                if(StringUtils.isEmpty(circlrName)){
                    circlrName = "不限";
                }
                if(StringUtils.isEmpty(cityName)){
                    cityName = "不限";
                }
                mDropDownMenu.closeMenu();
                if("区域".equals(cityName)){
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),  "HouseList_District_click","不限,,");
                }else{
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),  "HouseList_District_click",type + "," + cityName + "," + circlrName);
                }

            }
        });

        //更多选项条件
        layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // A non-empty map overwrites all seven fields, so any key missing from it sets its
                // field to null. An empty map clears the same seven fields.
                if (map != null && map.size() > 0) {
                    requestBean.setRoomNum(map.get("roomNum"));
                    requestBean.setRoomNumHigher(map.get("roomNumHigher"));
                    requestBean.setFitmentType(map.get("fitmentType"));
                    requestBean.setRentalType(map.get("rentalType"));
                    requestBean.setApartmentType(map.get("apartmentType"));
                    requestBean.setTags(map.get("tags"));
                    requestBean.setDirection(map.get("direction"));
                    refreshRecyclerView();
                } else {
                    requestBean.setRoomNum(null);
                    requestBean.setRoomNumHigher(null);
                    requestBean.setFitmentType(null);
                    requestBean.setApartmentType(null);
                    requestBean.setDirection(null);
                    requestBean.setTags(null);
                    requestBean.setRentalType(null);
                    refreshRecyclerView();
                }
                // Kept so the "more" tab colour and the panel's last selection can be restored
                // when the menu is hidden. A null map would throw in putAll.
                mLstSelectTagMap.clear();
                mLstSelectTagMap.putAll(map);
                mDropDownMenu.closeMenu();
            }
        });

    }

    /**
     * Builds a new adapter over mListInfoItem and sets page 1 and PAGE_SIZE on the current
     * requestBean. It needs mSwipeRefreshLayout already found. refreshDate calls it after
     * replacing requestBean, so the values land on the new bean.
     */
    private void initAdapter() {
        //默认1
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);//加载更多
        findHouseAdapter.openLoadMore(PAGE_SIZE);//表示小于一页的全部加载
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    /**
     * Builds one map per header: type_key comes from types, and type_value holds the panel view;
     * for the sort tab it holds the paixu labels, with type_position 0 as the initial choice.
     */
    private List<HashMap<String, Object>> initViewData() {
        List<HashMap<String, Object>> mViewDatas = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> map = new HashMap();
            map.put("type_key", types[i]);
            switch (i) {
                case 0: {
                    map.put("type_value", getAreaCustomView());
                }
                break;
                case 1: {
                    map.put("type_value", getRentView());
                }
                break;
                case 2: {
                    map.put("type_value", paixu);
                    map.put("type_position", 0);
                }
                break;
                case 3: {
                    map.put("type_value", getMoreCustomView());
                }
                break;

            }
            mViewDatas.add(map);
        }
        return mViewDatas;
    }

    private View getMoreCustomView() {
        return layout_more;
    }

    private View getAreaCustomView() {
        return layout_area;
    }

    private View getRentView() {
        return layout_rent;
    }

    @Override
    public void getHouseInfoSuccess(Object object) {
        List<FindHouseDataBean> result = (List<FindHouseDataBean>) object;
        // The unchecked cast expects a List of FindHouseDataBean; its size feeds the end-of-data
        // check in onLoadMoreRequested.
        lastRequestSize = result.size();
        // isRefresh is true for the first load and every refresh, which replace the list; it is
        // false only for a load-more, which appends.
        if(isRefresh){
            mListInfoItem.clear();
            mListInfoItem.addAll(result);
            findHouseAdapter.dataAdded();
        }else{
            mListInfoItem.addAll(result);
            findHouseAdapter.dataAdded();
        }
        // The no-data page shows only when page 1 comes back empty. For example, page 3 returning
        // 0 items keeps the list visible.
        if(requestBean.getPage() == 1 && mListInfoItem.size() == 0){
            paget_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else{
            paget_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void getHouseInfoError() {
        mSwipeRefreshLayout.setRefreshing(false);
        // A failed first page shows the no-data view. A failed later page steps the page number
        // back so the next load-more retries it; for example, if page 3 fails, requestBean returns
        // to page 2.
        if (requestBean.getPage() == 1) {
            paget_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            paget_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            requestBean.setPage(requestBean.getPage() - 1);
            findHouseAdapter.loadComplete();
        }
    }


    @Override
    public String getActivityTag() {
        return TAG2;
    }

    @Override
    public void showSuccess(HouseProjectBean mObject) {
    }

    @Override
    public void closeRefresh() {
    }

    @Override
    public void getCityListSuccess(Object object) {
        // Stores the towns and then requests metro data; the area panel is updated only from the
        // metro callbacks.
        citybean = (CityInfoBean) object;
        listbean.clear();
        listbean.addAll(citybean.getTownData());
        findHousePresenter.getMetroInfo();
    }

    @Override
    public void networkError() {
        // Unlike getHouseInfoError, this shows the network-error view only when nothing has loaded
        // at all, and leaves the list as it is otherwise; a page number above 1 is rolled back in
        // the same way.
        mSwipeRefreshLayout.setRefreshing(false);
        if(requestBean.getPage() == 1 && mListInfoItem.size() == 0){
            page_network_error.setVisibility(View.VISIBLE);
        }
        if (requestBean.getPage() > 1) {
            requestBean.setPage(requestBean.getPage() - 1);
        }
    }

    @Override
    public void getCityListError() {
    }

    @Override
    public void getMetroinfoSuccess(Object object) {
        mMetroInfoBean = (MetroInfoBean) object;
        layout_area.updateDta(listbean, mMetroInfoBean);
    }

    @Override
    public void getMetroinfoError(Object result) {
        // A metro failure still gives the area panel the town list, with null metro data.
        layout_area.updateDta(listbean, null);
    }


    @Override
    protected FindHousePresenter getChildPresenter() {
        return findHousePresenter;
    }


    /**
     * Set to true by every refresh path and to false only by the delayed load-more runnable; read
     * by getHouseInfoSuccess.
     */
    boolean isRefresh = true;

    @Override
    public void onRefresh() {
        findHouseAdapter.removeAllFooterView();
        isRefresh = true;
        requestBean.setPage(1);
        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);//表示小于一页的全部加载
        if (citybean == null) {
            findHousePresenter.getCityInfo(LocationManager.getCityCode());
        }

    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("test","*****onLoadMoreRequested****=");
        //可见范围结束了  单前请求的数目小于设置的每次请求数目
        if (lastRequestSize < PAGE_SIZE ) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final View noLoading = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    findHouseAdapter.addFooterView(noLoading);
                }
            }, 500);
        } else {//如果充满一页
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载更多
                    isRefresh = false;
                    // The page number is advanced when the request is sent; the error callbacks
                    // step it back if the load-more fails.
                    int pageNext = requestBean.getPage();
                    requestBean.setPage(pageNext + 1);
                    findHousePresenter.getHouseInfo(requestBean);
                }
            }, delayMillis);
        }
    }

    /**
     * 刷新adapter
     */
    public void refreshRecyclerView() {
        // Shared restart for every filter change and the retry button: it clears footers, shows
        // the spinner, marks a refresh, resets to page 1 and re-requests, and retries city info if
        // it never loaded.
        findHouseAdapter.removeAllFooterView();
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        requestBean.setPage(1);
        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        if (citybean == null) {
            findHousePresenter.getCityInfo(LocationManager.getCityCode());
        }
    }

    @Override
    public void hideMenuListener(int type) {
        switch (type) {
            case 0:
                layout_area.reSetToLast();
                if (tabOnPositionOne == -1) {
                    mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.zise_normal));
                }
                break;
            case 1:
                if (tabOnPositionTwo == -1) {
                    mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.zise_normal));
                }
                break;
            case 2:
                if (tabOnPositionThree == -1) {
                    mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.zise_normal));
                }
                break;
            case 3:
                if (mLstSelectTagMap.size() == 0) {
                    mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.zise_normal));
                }
                layout_more.resetToLastSelectMap(mLstSelectTagMap);
                break;
        }

    }

    @Override
    public void onPause() {
        Log.e("test", "***onPause**");
        super.onPause();
        mDropDownMenu.closeMenu();
        findHousePresenter.cancelRequest();
    }

    @Override
    public void onAttach(Context context) {
        Log.e("test", "***onAttach**");
        super.onAttach(context);
        if (listbean == null) {
            if (findHousePresenter != null) {
                findHousePresenter.getCityInfo(LocationManager.getCityCode());
            }
        } else {
            if (listbean.size() == 0) {
                if (findHousePresenter != null) {
                    findHousePresenter.getCityInfo(LocationManager.getCityCode());
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding the fragment stops the spinner and cancels the current request; showing it again
        // does not reload anything.
        super.onHiddenChanged(hidden);
        if (hidden) {
            mSwipeRefreshLayout.setRefreshing(false);
            findHousePresenter.cancelRequest();
        }
    }

    @Override
    public void onDetach() {
        findHousePresenter.cancelRequest();
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        findHousePresenter.cancelRequest();
        super.onDestroy();
    }

    @Subscriber(tag = "ACTION_CITY_ALL_FLUSH")
    public void refreshDate(String event) {
        layout_more.resetData();
        layout_rent.resetData();
        layout_area.resetData();
        mDropDownMenu.cleanListData();
        mDropDownMenu.setTabText(0, "区域");
        mDropDownMenu.setTabText(1, "租金");
        mDropDownMenu.setTabText(2, "默认排序");
        mDropDownMenu.setTabText(3, "更多");
        mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.black_color));
        tabOnPositionThree = -1;
        tabOnPositionTwo = -1;
        tabOnPositionOne = -1;
        mLstSelectTagMap.clear();
        requestBean = new FindHouseRequestBean();
        requestBean.setCityCode(LocationManager.getCityCode());
        citybean = null;
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        requestBean.setPage(1);
        // Uses the presenter's two-argument getHouseInfo, unlike the other load paths.
        findHousePresenter.getHouseInfo(requestBean, "");
        findHouseAdapter.openLoadMore(PAGE_SIZE);//表示小于一页的全部加载
        // City info is requested unconditionally because citybean was just cleared.
        findHousePresenter.getCityInfo(LocationManager.getCityCode());
    }


    static {
        // Builds the static join point before any onClick can run.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * Describes onClick to the AspectJ runtime; each click builds its join point from this
     * StaticPart.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FindHouseFragment.java", FindHouseFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment", "android.view.View", "view", "", "void"), 693);
    }

    @Override
    public void onClick(View v) {
        // Does not handle the click itself: the fragment, the view and a fresh join point go into
        // a FindHouseClickClosure, and the around advice in AllClickSingleAspect decides whether
        // run() calls handleClick.
        try {
            AllClickSingleAspect.aspectOf().aroundSingleClick(new FindHouseClickClosure(new Object[]{
                    this, v, Factory.makeJP(onClickJoinPoint, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 原样抛出异常，不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so checked exceptions pass out without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(...); the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Static so the closure can call it with the fragment passed explicitly. It dispatches on the
     * view id, and ids matching none of the four do nothing.
     */
    static final void handleClick(FindHouseFragment _this, View v, JoinPoint join_point) {
        if (v.getId() == R.id.tv_search) {
            Bundle bdl = new Bundle();
            bdl.putString("type", "fragment");
            _this.openActivity(SearchHouseActivity.class, bdl);
        } else if (v.getId() == R.id.iv_map) {
            Bundle bundle = new Bundle();
            // The same locationIntentBean object is put into the bundle and then filled by
            // initCityLatLng before openActivity.
            bundle.putSerializable("KEY_INTENT_ACTIVITY", _this.locationIntentBean);
            bundle.putInt("cmdFrom", 120);
            _this.initCityLatLng();
            _this.openActivity(MapFindHouseActivity.class, bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"HouseList_Map_click");
        } else if (v.getId() == R.id.tv_tianxie) {
            //需要租房
            Intent todetailIntent = new Intent(_this.mContext, WebNormalActivity.class);
            // Null filters become empty strings, so the query carries empty parameters instead of
            // the text null.
            String districtId = _this.requestBean.getDistrictId() == null ? "" : _this.requestBean.getDistrictId();
            String bizCircleId = _this.requestBean.getBizCircleId() == null ? "" : _this.requestBean.getBizCircleId();
            String rentalType = _this.requestBean.getRentalType() == null ? "" : _this.requestBean.getRentalType();
            String startRentPrice = _this.requestBean.getStartRentPrice() == null ? "" : _this.requestBean.getStartRentPrice();
            String endRentPrice = _this.requestBean.getEndRentPrice() == null ? "" : _this.requestBean.getEndRentPrice();
            // The query carries the city code, the user's name, phone and uid from mUserStorage,
            // the current district, circle, rental type and price range, and the device id.
            String path = "https://m.rental.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode() + "&customer_name=" + _this.mUserStorage.getNickNameForWeiTuo() + "&phone=" + _this.mUserStorage.getMobile() + "&uid=" + _this.mUserStorage.getUid() + "&districtId=" + districtId + "&bizCircleId=" + bizCircleId + "&rentalType=" + rentalType + "&startRentPrice=" + startRentPrice + "&endRentPrice=" + endRentPrice + "&deviceid=" + GetDevicedIDUtil.getDevicedId();
            todetailIntent.putExtra("url", path);
            todetailIntent.putExtra("show_share_tag", false);
            _this.startActivity(todetailIntent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");
        } else if (v.getId() == R.id.pager_error_loadingAgain) {
            //重新加载
            _this.page_network_error.setVisibility(View.GONE);
            _this.refreshRecyclerView();
        }
    }

    /**
     * Four hard-coded city codes get fixed coordinates; any other code leaves the latitude and
     * longitude as they were. The city code must not be null, since equals is called on it.
     */
    private void initCityLatLng() {
        String cityCode = LocationManager.getCityCode();
        if (cityCode.equals("0571")) {
            locationIntentBean.setLatitude(30.25364);
            locationIntentBean.setLongitude(120.173695);

        } else if (cityCode.equals("021")) {
            locationIntentBean.setLatitude(31.231241);
            locationIntentBean.setLongitude(121.474775);
        } else if (cityCode.equals("025")) {
            locationIntentBean.setLatitude(32.075995);
            locationIntentBean.setLongitude(118.791393);
        } else if (cityCode.equals("0512")) {
            locationIntentBean.setLatitude(31.302591);
            locationIntentBean.setLongitude(120.602261);
        }
    }
}
