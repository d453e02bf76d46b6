/*
 * Shows a paged, filterable list of rental houses around a chosen point, opened by route with a
 * command of "company" (a location passed as JSON) or "nearby" (the device's current location, or
 * a default point). Every filter, sort and paging value lives in one shared FindHouseRequestBean.
 * The drop-down menu's tabs and custom layouts write into it and call refreshRecyclerView, which
 * resets to page 1 and asks FindHousePresenter for houses. The presenter answers through the
 * FindHouseView callbacks, which replace or extend mListInfoItem according to isRefresh and switch
 * between the list, empty and network-error views. Clicks on views and list items pass through
 * AllClickSingleAspect before their bodies run.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.android.businesslibrary.widget.dropdownmenu.DropDownMenu;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.stream.MalformedJsonException;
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

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

@IshangzuApi(openAnimation = 4, swipeback = false)
@Router(stringParams = {"command", "location"}, value = {"ishangzu://findhouse/company_list_activity"})
public class CompanyListActivity extends BaseActivity<FindHousePresenter> implements FindHouseView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DropDownMenu.IHideMenuListener, View.OnClickListener {


    TitleBuilder mTitleBuilder;

    @Inject
    UserStorage mUserStorage;

    // Copy of the last map confirmed in the More layout; hideMenuListener uses it to colour tab 3
    // and to restore that layout, so choices that were never confirmed are dropped when the menu
    // closes.
    private Map<String, String> mLstSelectTagMap = new HashMap<String, String>();

    // Tab titles; their indexes 0 to 3 are the index and position values that onSelectDefaultMenu
    // and hideMenuListener switch on.
    private String[] headers = {"距离", "租金", "排序", "更多"};
    // Passed per tab as type_key in initViewData, where DropDownMenu matches it to a content view;
    // it needs one entry per header.
    private int[] types = {5, 4, 1, 4};

    // Sort labels; the position chosen in tab 2 picks both the order field to set and the px text
    // sent to statistics.
    private String[] paixu = {"默认排序", "距离最近", "租金最低", "租金最高", "面积最小", "面积最大"};
    // Distance labels for tab 0; position p maps to a radius of p+1 km, e.g. position 2 gives
    // radius "3".
    private String[] distanceArrary = {"1公里以内", "2公里以内", "3公里以内", "4公里以内", "5公里以内"};

    // Page size for every request and for openLoadMore; a response with fewer items than this is
    // treated as the last page.
    private static final int PAGE_SIZE = 10;
    //地图页面显示周围房源时的默认坐标
    private LatLng currentLatLng = new LatLng(Double.valueOf("30.25364"), Double.valueOf("120.173695"));
    /**
     * 当前排序的文字，用于统计上报
     */
    private String px = "";

    // Backing list shared with findHouseAdapter and read by position in ItemClickListener; only
    // the house callbacks change it.
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();

    @Inject
    FindHousePresenter findHousePresenter;

    FindHouseAdapter findHouseAdapter;

    // Single mutable request holding city, coordinates, radius, filters, sort and page;
    // onActivityResult replaces it with a fresh instance.
    FindHouseRequestBean requestBean = new FindHouseRequestBean();

    DropDownMenu mDropDownMenu;
    TextView tv_search;
    ImageView iv_map;
    ImageView iv_back;


    private SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    // Empty-result view; its tv_tianxie button opens the rent-request web page in onClickBody.
    View paget_no_data;
    // Shown by networkError only while page 1 is still empty; its retry button hides it and
    // reloads.
    View page_network_error;

    FindHouseRentLayout layout_rent;
    FindHouseMoreLayout2 layout_more;


    //跳转至地图模式的坐标对象
    LocationIntentBean locationIntentBean;

    // Chosen position of the distance tab; hideMenuListener colours a tab black when its value is
    // -1 and highlighted otherwise. It starts at 1, matching the highlight set at the end of
    // initUiAndListener.
    private int tabOnPositionOne = 1;

    // Chosen position reported by FindHouseRentLayout for tab 1; -1 until a rent range is picked.
    private int tabOnPositionTwo = -1;

    // Chosen sort position for tab 2; stays -1 for the default sort so the tab is not highlighted.
    private int tabOnPositionThree = -1;

    // Filled by getCityListSuccess; while it is null, each refreshRecyclerView asks the presenter
    // for city info again.
    CityInfoBean citybean;

    // Route parameter read in initUiAndListener; "company" and "nearby" choose the start
    // coordinates, and onClickBody uses it to pick the cmdFrom value for the map page.
    String command;


    @Override
    public void initInjector() {
        // Injection has to run first: it fills findHousePresenter and mUserStorage, which
        // initUiAndListener and the click handlers use.
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build()
                .inject(this);
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initUiAndListener() {
        mDropDownMenu = (DropDownMenu) $(R.id.dropDownMenu);
        tv_search = (TextView) $(R.id.tv_search);
        iv_map = (ImageView) $(R.id.iv_map);
        iv_back = (ImageView) $(R.id.iv_back);

        //init自定义contentview
        layout_rent = new FindHouseRentLayout(mContext);
        // Both custom layouts must exist before setDropDownMenu, because initViewData hands them
        // to the menu as tabs 1 and 3, and before initItemClickListener attaches their listeners.
        layout_more = new FindHouseMoreLayout2(mContext);


        tv_search.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // Content view shown under the menu; the swipe layout, list and status views are looked up
        // inside it, not in the activity layout.
        View contentView = getLayoutInflater().inflate(R.layout.findhouse_contentview, null);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
        mDropDownMenu.setOnHideMenuListener(this);
        // Handles the list-style tabs 0 (distance) and 2 (sort); tabs 1 and 3 report through their
        // own layout listeners set in initItemClickListener.
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                Log.e("test", "******index=" + index);
                // Sort position 0 is stored as -1 so the tab shows as unselected when the menu
                // hides.
                if (index == 2) {
                    if (pos == 0) {
                        tabOnPositionThree = -1;
                    } else {
                        tabOnPositionThree = pos;
                    }

                    // All three order fields are cleared first so that only the one chosen below
                    // is sent; position 0 leaves all of them null for the default order. E.g.
                    // position 3 sends orderByPrice "1" with size and distance null.
                    requestBean.setOrderByPrice(null);
                    requestBean.setOrderBySize(null);
                    requestBean.setOrderByDistance(null);
                    switch (pos) {
                        case 0://默认排序
                            requestBean.setOrderByPrice(null);
                            requestBean.setOrderBySize(null);
                            requestBean.setOrderByDistance(null);
                            px = paixu[pos];
                            break;
                        case 1://距离最近
                            requestBean.setOrderByDistance("0");
                            px = paixu[pos];
                            break;
                        case 2://租金最低
                            requestBean.setOrderByPrice("0");
                            px = paixu[pos];
                            break;
                        case 3://租金最高
                            requestBean.setOrderByPrice("1");
                            px = paixu[pos];
                            break;
                        case 4://面积最小
                            requestBean.setOrderBySize("0");
                            px = paixu[pos];
                            break;
                        case 5://面积最大
                            requestBean.setOrderBySize("1");
                            px = paixu[pos];
                            break;
                    }
                    Log.e("jsonString", "inde=2");
                    // Reports the chosen sort label held in px.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Sort_click", px);

                } else if (index == 0) {

                    // The radius is cleared, then set to position+1 km; a position outside 0 to 4
                    // leaves it null.
                    tabOnPositionOne = pos;
                    requestBean.setRadius(null);
                    switch (pos) {
                        case 0://1公里以内
                            requestBean.setRadius("1");
                            break;
                        case 1://2公里以内
                            requestBean.setRadius("2");
                            break;
                        case 2://3公里以内
                            requestBean.setRadius("3");
                            break;
                        case 3://4公里以内
                            requestBean.setRadius("4");
                            break;
                        case 4://5公里以内
                            requestBean.setRadius("5");
                            break;
                    }
                    Log.e("jsonString", "inde=0");
                    // Reports the radius as text, e.g. "3公里以内" for position 2.
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Scope_click", requestBean.getRadius() + "公里以内");

                }
                // Either tab handled here closes the menu and reloads from page 1 with the updated
                // request.
                mDropDownMenu.closeMenu();
                refreshRecyclerView();
            }
        });
        // Must be looked up before initAdapter, which registers the refresh listener on it.
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        paget_no_data = contentView.findViewById(R.id.paget_no_data);
        paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this);
        page_network_error = contentView.findViewById(R.id.page_network_error);
        page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);

        //recycleview的固定代码写法

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // initAdapter creates findHouseAdapter, so it has to come before setAdapter and before the
        // divider, which uses the adapter as paint, visibility and margin provider.
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(findHouseAdapter)
                .visibilityProvider(findHouseAdapter)
                .marginProvider(findHouseAdapter)
                .build());
        // Row taps go through ItemClickListener, which opens the house detail.
        mRecyclerView.addOnItemTouchListener(new ItemClickListener(this));

        initItemClickListener();

        //得到传递过来的意图
        command = getParamsFromActivity("command", "");
        // The city code is set on every start path; coordinates and radius are added only for a
        // known command.
        requestBean.setCityCode(LocationManager.getCityCode());

        if (StringUtils.isNotEmpty(command)) {
            // For the company path the location arrives as JSON text in the "location" route
            // parameter.
            if (command.equals("company")) {//企业跳转
                String location = getParamsFromActivity("location", "");
                try {
                    locationIntentBean = JsonUtil.jsonToBean(location, LocationIntentBean.class);
                } catch (MalformedJsonException e) {
                    e.printStackTrace();
                }
                // The request first takes the raw coordinates, which are then parsed back and
                // replaced by gaoDeToBaidu's result ([0] latitude, [1] longitude);
                // locationIntentBean keeps the values from before the conversion for the map page.
                requestBean.setLatitude(locationIntentBean.getLatitude() + "");
                requestBean.setLongitude(locationIntentBean.getLongitude() + "");
                // Both command paths start with a 5 km radius.
                requestBean.setRadius("5");
                double[] lalo = LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(requestBean.getLatitude()), Double.parseDouble(requestBean.getLongitude()));
                requestBean.setLatitude(lalo[0] + "");
                requestBean.setLongitude(lalo[1] + "");
                // The search box becomes a plain label showing the company location's title.
                changeTextView(locationIntentBean.getTitle());
            } else if (command.equals("nearby")) {//附近跳转
                // Falls back to currentLatLng when no current location is known.
                CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
                locationIntentBean = new LocationIntentBean();
                if (currentLocationBean != null) {
                    locationIntentBean.setLatitude(currentLocationBean.getLatitude());
                    locationIntentBean.setLongitude(currentLocationBean.getLongitude());
                    requestBean.setLatitude(currentLocationBean.getLatitude() + "");
                    requestBean.setLongitude(currentLocationBean.getLongitude() + "");
                } else {
                    locationIntentBean.setLatitude(currentLatLng.latitude);
                    locationIntentBean.setLongitude(currentLatLng.longitude);
                    requestBean.setLatitude(currentLatLng.latitude + "");
                    requestBean.setLongitude(currentLatLng.longitude + "");
                }
                requestBean.setRadius("5");
                double[] lalo = LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(requestBean.getLatitude()), Double.parseDouble(requestBean.getLongitude()));
                requestBean.setLatitude(lalo[0] + "");
                requestBean.setLongitude(lalo[1] + "");
                // The address label is only shown when a current location exists; with the
                // fallback coordinates the search box stays as it is.
                if (LocationManager.getCurrentLocation() != null) {
                    changeTextView(LocationManager.getCurrentLocation().getAddress());
                }
            }
        }

        // Tab 0 starts highlighted, in line with tabOnPositionOne starting at 1 rather than -1.
        mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.zise_normal));
        // The first load sends the request built here directly, without refreshRecyclerView, so
        // city info is first requested on a later refresh.
        mSwipeRefreshLayout.setRefreshing(true);
        findHousePresenter.getHouseInfo(requestBean);
    }


    private void initItemClickListener() {
        // Rent choice: the position drives tab 1's colour, showText replaces the tab title, and
        // the price range is written before reloading.
        layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String showText, int position) {
                tabOnPositionTwo = position;
                mDropDownMenu.setTabText(1, showText);
                mDropDownMenu.closeMenu();
                requestBean.setStartRentPrice(startPrice);
                requestBean.setEndRentPrice(endPrice);
                refreshRecyclerView();
            }
        });
        layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // A non-empty map sets each More filter from its key, and a key missing from the
                // map becomes null; an empty or null map clears all eight fields.
                if (map != null && map.size() > 0) {
                    requestBean.setRentalType(map.get("rentalType"));//租赁方式
                    requestBean.setRoomNum(map.get("roomNum"));//下限
                    requestBean.setRoomNumHigher(map.get("roomNumHigher"));//上限
                    requestBean.setFitmentType(map.get("fitmentType"));//装修类型
                    requestBean.setApartmentType(map.get("apartmentType"));//户型
                    requestBean.setListType(map.get("listType"));//周边
                    requestBean.setDirection(map.get("direction"));//朝向
                    requestBean.setTags(map.get("tags"));
                    refreshRecyclerView();
                } else {


                    requestBean.setRentalType(null);
                    requestBean.setRoomNum(null);
                    requestBean.setRoomNumHigher(null);
                    requestBean.setFitmentType(null);
                    requestBean.setApartmentType(null);
                    requestBean.setListType(null);
                    requestBean.setDirection(null);
                    requestBean.setTags(null);
                    refreshRecyclerView();
                }
                // The confirmed map is copied so hideMenuListener can colour tab 3 and reset the
                // layout to it.
                mLstSelectTagMap.clear();
                if (map != null) {
                    mLstSelectTagMap.putAll(map);
                }
                mDropDownMenu.closeMenu();
            }
        });

    }


    //设置recycleview基本参数
    private void initAdapter() {
        // Paging starts at page 1 with PAGE_SIZE items per request.
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
        // Pull-to-refresh leads to onRefresh; the adapter's load-more leads to
        // onLoadMoreRequested.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        findHouseAdapter.setCmdFlag(100);

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        // The base toolbar is hidden; this layout has its own back, search and map controls.
        setToolBarVisible(View.GONE);
    }


    /**
     * 初始化menu菜单视图
     */
    private List<HashMap<String, Object>> initViewData() {
        // Builds one map per header: type_key from types, and type_value either a string array
        // (tabs 0 and 2, each with a type_position) or a custom view (tabs 1 and 3).
        List<HashMap<String, Object>> viewDatas = new ArrayList<>();

        //遍历初始化
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            //key的作用是适配到对应的ContentView，若自带下拉则可缺省
            map.put("type_key", types[i]);
            switch (i) {
                case 0:
                    map.put("type_value", distanceArrary);
                    // Initial position 4, the last distance entry.
                    map.put("type_position", 4);
                    break;
                case 1:
                    //适配ContentView的时候会填充数据，若需要在自定义回调
                    //中接收到数据，请在自定义view中添加setOnSelectListener()方法。
                    //在构造方法实例化后进行调用
                    map.put("type_value", getRentView());
                    break;
                case 2:
                    map.put("type_value", paixu);
                    map.put("type_position", 0);
                    break;
                case 3:
                    map.put("type_value", getMoreCustomView());
                    break;
            }

            viewDatas.add(map);
        }
        return viewDatas;
    }

    private View getMoreCustomView() {
        return layout_more;
    }


    //租金
    private View getRentView() {
        return layout_rent;
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_find_house_actvity;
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
    protected FindHousePresenter getChildPresenter() {
        return findHousePresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result with request code 101, whose extras carry a
        // serializable "location".
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            //得到传递过来的意图
            locationIntentBean = (LocationIntentBean) data.getExtras().getSerializable("location");
            //重置params
            requestBean = new FindHouseRequestBean();
            // The fresh request drops every earlier filter and sort; only paging, the returned
            // coordinates, a 5 km radius and the city code are set, while the menu's texts,
            // colours and stored positions are left as they were.
            requestBean.setPage(1);
            requestBean.setPageSize(PAGE_SIZE);
            requestBean.setLatitude(locationIntentBean.getLatitude() + "");
            requestBean.setLongitude(locationIntentBean.getLongitude() + "");
            tv_search.setText(locationIntentBean.getTitle());
            requestBean.setRadius("5");
            // Same conversion as in initUiAndListener; locationIntentBean keeps the values from
            // before it.
            double[] lalo = LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(requestBean.getLatitude()), Double.parseDouble(requestBean.getLongitude()));
            requestBean.setLatitude(lalo[0] + "");
            requestBean.setLongitude(lalo[1] + "");

            //设置当前城市编码
            requestBean.setCityCode(LocationManager.getCityCode());
            mSwipeRefreshLayout.setRefreshing(true);
            findHousePresenter.getHouseInfo(requestBean);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    //加入统计分析
    @Override
    public String getActivityTag() {
        return "HouseList_page";
    }

    @Override
    public void getHouseInfoSuccess(Object object) {
        List<FindHouseDataBean> list = (List<FindHouseDataBean>) object;

        // Size of the latest page; onLoadMoreRequested treats anything below PAGE_SIZE as the end,
        // e.g. 7 items stop paging while 10 allow the next request.
        lastRequestSize = list.size();
        // A refresh replaces the list with the new page; a load-more appends it.
        if (isRefresh) {
            mListInfoItem.clear();
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();
        } else {
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();

        }

        // The empty view shows only when page 1 returned nothing; otherwise the list is visible.
        if (requestBean.getPage() == 1 && mListInfoItem.size() == 0) {
            paget_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            paget_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }


        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getHouseInfoError() {
        mSwipeRefreshLayout.setRefreshing(false);

        // A failed first page shows the empty view; on a later page the page number is stepped
        // back so the next load-more asks for the same page again, e.g. a failed page 3 leaves the
        // request at page 2.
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
    public void getCityListSuccess(Object object) {
        citybean = (CityInfoBean) object;
    }

    @Override
    public void networkError() {
        // The error page appears only while nothing is listed yet; a failed later page keeps the
        // list on screen.
        if (requestBean.getPage() == 1 && mListInfoItem.size() == 0) {
            page_network_error.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getCityListError() {
    }


    @Override
    public void showSuccess(HouseProjectBean houseProjectBean) {

    }

    @Override
    public void getMetroinfoSuccess(Object object) {

    }

    @Override
    public void getMetroinfoError(Object object) {

    }

    @Override
    public void closeRefresh() {

    }


    // Static description of onClick from which a join point is built on each click; the static
    // block below fills it before any click can arrive.
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    // 为 onClick 建立切面连接点，点击事件经由 AllClickSingleAspect 处理
    private static void initJoinPoints() {
        Factory factory = new Factory("CompanyListActivity.java", CompanyListActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.CompanyListActivity", "android.view.View",
                        "view", "", "void"), 636);
    }

    // The actual click handling, run only when AllClickSingleAspect lets the call proceed through
    // OnClickClosure.
    static final void onClickBody(CompanyListActivity activity, View view, JoinPoint point) {
        // Search opens FindHouseSearchActivity with 101 as the KEY_INTENT_ACTIVITY extra and
        // closes this page.
        if (view.getId() == R.id.tv_search) {//跳转至页面
            Intent intent = new Intent(activity.mContext, FindHouseSearchActivity.class);
            intent.putExtra("KEY_INTENT_ACTIVITY", 101);//传递给搜索页面的意图
            activity.startActivity(intent);
            activity.finish();
        } else if (view.getId() == R.id.iv_map) {//点击跳转至地图检索
            // The map page receives locationIntentBean, which holds the coordinates from before
            // conversion, with its radius copied from the current request.
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_INTENT_ACTIVITY", activity.locationIntentBean);
            //同步传递给地图页面的半径参数
            activity.locationIntentBean.setRadius(Float.parseFloat(activity.requestBean.getRadius()));
            // cmdFrom is 100 for the company path and 115 for any other command.
            if (activity.command.equals("company")) {
                bundle.putInt("cmdFrom", 100);
            } else {
                bundle.putInt("cmdFrom", 115);
            }
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Map_click");

            activity.openActivity(MapFindHouseActivity.class, bundle);

        } else if (view.getId() == R.id.tv_tianxie) {//需要业务员代租
            Intent intent = new Intent(activity.mContext, WebNormalActivity.class);
            // Null filters become empty strings so these five query values are blank instead of
            // "null".
            String districtId = activity.requestBean.getDistrictId() == null ? "" : activity.requestBean.getDistrictId();
            String bizCircleId = activity.requestBean.getBizCircleId() == null ? "" : activity.requestBean.getBizCircleId();
            String rentalType = activity.requestBean.getRentalType() == null ? "" : activity.requestBean.getRentalType();
            String startRentPrice = activity.requestBean.getStartRentPrice() == null ? "" : activity.requestBean.getStartRentPrice();
            String endRentPrice = activity.requestBean.getEndRentPrice() == null ? "" : activity.requestBean.getEndRentPrice();


            // The query carries the city, the user's name, mobile and uid, the current district,
            // circle, rental type and price filters, and the device id.
            String url = "https://m.rental-site.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode() + "&customer_name=" + activity.mUserStorage.getNickNameForWeiTuo() + "&phone=" + activity.mUserStorage.getMobile() + "&uid=" + activity.mUserStorage.getUid()
                    + "&districtId=" + districtId + "&bizCircleId=" + bizCircleId + "&rentalType=" + rentalType + "&startRentPrice=" + startRentPrice + "&endRentPrice=" + endRentPrice + "&deviceid=" + GetDevicedIDUtil.getDevicedId();

            intent.putExtra("url", url);
            intent.putExtra("show_share_tag", false);
            activity.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");
        } else if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == R.id.pager_error_loadingAgain) {//断网重试
            // Retry hides the error page and reloads from page 1.
            activity.page_network_error.setVisibility(View.GONE);
            activity.refreshRecyclerView();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds a join point with this activity as both this and target and the clicked view
            // as its argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order activity, view, join point must match OnClickClosure.run, which casts
            // state[0], state[1] and state[2] in that order.
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the body is rethrown as it is.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // Size of the last loaded page; 0 until the first response.
    int lastRequestSize = 0;
    // True while results should replace the list (refresh), false for appended load-more pages.
    boolean isRefresh = true;
    // Delay before refresh and load-more requests are sent.
    private int delayMillis = 1000;

    @Override
    public void onRefresh() {
        // After delayMillis the spinner is stopped before the request, and page 1 is fetched with
        // isRefresh set so the response replaces the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                requestBean.setPage(1);
                findHouseAdapter.removeAllFooterView();//这行必须要有，否则，一旦上拉加载View 刷新页面时，这个View不会自动溢出，需要手动删除
                //请求接口，重置刷新时出现的“没有更多数据”的情况
                mSwipeRefreshLayout.setRefreshing(false);
                findHousePresenter.getHouseInfo(requestBean);
                findHouseAdapter.openLoadMore(PAGE_SIZE);
            }
        }, delayMillis);
    }


    @Override
    public void onLoadMoreRequested() {
        // A short last page means no more data: after 500 ms an end-of-list footer is added and
        // nothing is requested. Otherwise, after delayMillis, the page number is raised and the
        // next page is requested for appending.
        if (lastRequestSize < PAGE_SIZE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //footerView 不能当作变量进行全局定义
                    //如果当作变量需要定义为View类型，而不是.LayoutParams 类型
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    findHouseAdapter.addFooterView(view);
                }
            }, 500L);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isRefresh false makes getHouseInfoSuccess append instead of replace.
                    isRefresh = false;
                    int page = requestBean.getPage();
                    requestBean.setPage(page + 1);
                    findHousePresenter.getHouseInfo(requestBean);

                }
            }, delayMillis);
        }
    }


    public void refreshRecyclerView() {
        // When isEntrustOneYear is "YES", the minimum rent is forced to 1000 on every refresh,
        // overriding the start price set from the rent tab.
        if (StringUtils.isNotEmpty(requestBean.getIsEntrustOneYear()) && requestBean.getIsEntrustOneYear().equals("YES")) {
            requestBean.setStartRentPrice("1000");
        }
        findHouseAdapter.removeAllFooterView();//这行必须要有，否则，一旦上拉加载View 刷新页面时，这个View不会自动溢出，需要手动删除
        //请求接口，重置刷新时出现的“没有更多数据”的情况
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        // Every refresh goes back to page 1, so getHouseInfoSuccess replaces the list.
        requestBean.setPage(1);

        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);

        // City info is fetched whenever it is missing; getCityListError leaves citybean null, so
        // the next refresh tries again.
        if (citybean == null) {
            findHousePresenter.getCityInfo(LocationManager.getCityCode());
        }
    }

    @Override
    public void hideMenuListener(int position) {
        // Called with the tab whose menu hid; a tab with no stored choice is coloured black, and
        // highlighted otherwise.
        switch (position) {
            case 0:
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
            //更多
            case 3:
                if (mLstSelectTagMap.size() == 0) {
                    mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.black_color));
                } else {
                    mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.zise_normal));
                }
                // Resets the More layout to the last confirmed map, dropping choices that were
                // made but not confirmed.
                layout_more.resetToLastSelectMap(mLstSelectTagMap);
                break;
        }

    }


    @Override
    public void onPause() {
        super.onPause();

        // Closing the menu here keeps it from still being open when the page returns.
        mDropDownMenu.closeMenu();
    }


    private void changeTextView(String addressResult) {

        // Turns the search box into a plain centred label with no click, background or drawables,
        // so the search branch of onClickBody can no longer be reached from it.
        tv_search.setClickable(false);
        tv_search.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tv_search.setGravity(Gravity.CENTER);
        tv_search.setText(addressResult);
        tv_search.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        tv_search.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }

    // 原样抛出受检异常而不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
