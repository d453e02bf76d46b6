/*
 * Shows a paged, filterable list of rental houses under four drop-down tabs (area, rent, sort,
 * more), and every tab edits one shared FindHouseRequestBean. Each confirmed filter change calls
 * refreshRecyclerView, which goes back to page 1 and asks the presenter for houses. The presenter
 * answers through the FindHouseView callbacks, which replace or append rows in mListInfoItem and
 * switch the empty-page and error pages on or off. Pull-to-refresh and load-more use the same
 * bean: isRefresh decides replace versus append, and lastRequestSize decides whether another page
 * is asked for. City data, then metro data, are loaded in a chain to fill the area panel. Clicks
 * go through AllClickSingleAspect before handleClick acts on them.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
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
import com.android.businesslibrary.webview.WebNormalActivity;
import com.android.businesslibrary.widget.dropdownmenu.DropDownMenu;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseViewAreaLayout_3_7_1;
import com.github.mzule.activityrouter.annotation.Router;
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

/**
 * 找房页面
 */

@IshangzuApi(openAnimation = -1 , swipeback = false)
@Router("ishangzu://findhouse/findhouse_activity")
public class FindHouseActivity extends BaseActivity<FindHousePresenter> implements FindHouseView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DropDownMenu.IHideMenuListener, View.OnClickListener {
    /**
     * Join point descriptor for onClick. The static block builds it once, so each click creates
     * its JoinPoint from it without rebuilding the signature.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initStaticParts();
    }

    /**
     * Describes a method-execution join point whose signature is FindHouseActivity.onClick(View)
     * returning void. The static block runs this before any click can happen.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("FindHouseActivity.java", FindHouseActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseActivity", "android.view.View",
                "view", "", "void"), 643);
    }

    @Inject
    FindHousePresenter findHousePresenter;
    @Inject
    UserStorage mUserStorage;
    DropDownMenu mDropDownMenu;
    /**
     * Tab titles. Their index is the tab index that setTabText, setTabTextColor and
     * hideMenuListener use: 0 area, 1 rent, 2 sort, 3 more.
     */
    private String headers[] = {"区域", "租金", "排序", "更多"};
    /**
     * Per-tab type_key values handed to DropDownMenu by initViewData. This array must keep the
     * same length as headers, because initViewData indexes both with the same i.
     */
    private int[] types = {4, 4, 1, 4};
    /**
     * Sort labels, in the order of the pos values handled by the sort listener. Pos 0 clears
     * ordering, pos 1 and 2 order by price, and pos 3 and 4 order by size.
     */
    private String paixu[] = {"默认排序", "租金最低", "租金最高", "面积最小", "面积最大"};
    /**
     * Label of the last chosen sort. It is also sent as the analytics value.
     */
    private String px = "";
    private LatLng currentLatLng = new LatLng(30.25364, 120.173695);
    TitleBuilder mTitleBuilder;
    ImageView iv_back;
    TextView tv_search;
    ImageView iv_map;
    FindHouseAdapter findHouseAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    String command;
    FindHouseViewAreaLayout_3_7_1 layout_area;
    FindHouseRentLayout layout_rent;
    FindHouseMoreLayout2 layout_more;
    View paget_no_data;
    View page_network_error;
    /**
     * Active-selection flags for the area, rent and sort tabs. -1 means nothing is selected; any
     * other value makes hideMenuListener color that tab as selected.
     */
    private int tabOnPositionOne = -1;
    private int tabOnPositionTwo = -1;
    private int tabOnPositionThree = -1;
    /**
     * Row list shared with findHouseAdapter and read by position in HouseItemClickListener. It is
     * only cleared and refilled in place and is never reassigned, so the adapter and listener
     * always see the current rows.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
    /**
     * The one request bean that every filter listener writes and every fetch sends.
     * onActivityResult replaces it with a fresh bean or with the bean returned from search.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();
    LocationIntentBean locationIntentBean = new LocationIntentBean();
    CityInfoBean citybean;
    MetroInfoBean mMetroInfoBean;
    /**
     * Copy of the last confirmed "more" selections. hideMenuListener uses it to color tab 3 and
     * passes it to layout_more.resetToLastSelectMap.
     */
    private Map<String, String> mLstSelectTagMap = new HashMap<String, String>();


    /**
     * Injects the presenter and user storage, then registers with EventBus. onDestroy holds the
     * matching unregister.
     */
    @Override
    public void initInjector() {
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent()).findHouseModule(new FindHouseModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Number of items in the most recent page. onLoadMoreRequested compares it with PAGE_SIZE to
     * decide whether more pages remain.
     */
    int lastRequestSize = 0;
    /**
     * Delay in milliseconds before a pull-to-refresh or load-more request is sent.
     */
    private int delayMillis = 1000;

    /**
     * Finds the views, builds the filter panels and the drop-down menu, applies the entry command,
     * then starts the first house request and the city request. The swipe layout and recycler view
     * must be looked up before initAdapter uses them.
     */
    @Override
    public void initUiAndListener() {
        mDropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
        tv_search = (TextView) findViewById(R.id.tv_search);
        iv_map = (ImageView) findViewById(R.id.iv_map);
        iv_back = $(R.id.iv_back);
        tv_search.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        // The panels are created before setDropDownMenu, because initViewData hands these same
        // instances to the menu as tab contents.
        layout_rent = new FindHouseRentLayout(mContext);
        layout_area = new FindHouseViewAreaLayout_3_7_1(mContext);
        layout_more = new FindHouseMoreLayout2(mContext);
        // The list area is inflated without a parent and given to the menu as the content below
        // the tabs. The swipe layout, recycler view and placeholder pages are then looked up
        // inside it.
        View contentView = getLayoutInflater().inflate(R.layout.findhouse_contentview, null);
        //设置dropDownMenu
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
        mDropDownMenu.setOnHideMenuListener(this);
        // Sort listener, where pos indexes paixu. Both order fields are cleared first, so only one
        // ordering is ever sent. For example, pos 3 leaves orderByPrice null, sets orderBySize to
        // "0", and stores tabOnPositionThree = 3 so the tab shows as selected when the menu
        // closes.
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                if (pos == 0) {
                    tabOnPositionThree = -1;
                } else {
                    tabOnPositionThree = pos;
                }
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
                }
                px = paixu[pos];
                mDropDownMenu.closeMenu();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Sort_click", px);
                refreshRecyclerView();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        paget_no_data = contentView.findViewById(R.id.paget_no_data);
        paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this);
        page_network_error = contentView.findViewById(R.id.page_network_error);
        page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Entry command from the launch parameters, empty by default. It presets the rental type
        // or apartment type and hides the matching option groups in the more panel.
        // refreshRecyclerView applies the same preset again on every reload.
        command = getParamsFromActivity("command", "");
        //zhengzu整租 hezu合租 0061005品牌公寓
        if (StringUtils.isNotEmpty(command)) {
            if ("zhengzu".equals(command)) {
                requestBean.setRentalType("ENTIRE");
                layout_more.setChengzuTypeViewGone();
                layout_more.initHuXingData("ENTIRE");
            } else if ("hezu".equals(command)) {
                requestBean.setRentalType("SHARE");
                layout_more.setChengzuTypeViewGone();
                layout_more.initHuXingData("SHARE");
            } else if ("0061005".equals(command)) {
                requestBean.setApartmentType("BRAND");
                // mTitleBuilder is only assigned in initToolBar, so this branch relies on
                // initToolBar having run first.
                mTitleBuilder.setMiddleTitleText("品牌公寓");
                layout_more.setLeiXingViewGone();
            }
        }
        // initAdapter sets page 1 and PAGE_SIZE and wires refresh and load-more before the first
        // request below.
        initAdapter();
        requestBean.setCityCode(LocationManager.getCityCode());
        // The adapter supplies divider paint, visibility and margins, so this decoration can only
        // be added after initAdapter has created it.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .paintProvider(findHouseAdapter)
                .visibilityProvider(findHouseAdapter)
                .marginProvider(findHouseAdapter)
                .build());
        // Row taps go through HouseItemClickListener, which reads mListInfoItem by position.
        mRecyclerView.addOnItemTouchListener(new HouseItemClickListener(this));
        initItemClickListener();
        // The spinner is shown by hand for the first load; getHouseInfoSuccess and
        // getHouseInfoError turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        findHousePresenter.getHouseInfo(requestBean);
        // City data is requested alongside the houses. Its success callback then requests the
        // metro data that fills the area panel.
        findHousePresenter.getCityInfo(LocationManager.getCityCode());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wires the rent, area and more panels. Each listener writes its part of requestBean, updates
     * its tab, closes the menu and reloads the list from page 1.
     */
    private void initItemClickListener() {
        //监听租金点击事件
        layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String showText, int position) {
                // Any position other than -1 makes hideMenuListener color the rent tab as
                // selected.
                tabOnPositionTwo = position;
                mDropDownMenu.setTabText(1, showText);
                mDropDownMenu.closeMenu();
                requestBean.setStartRentPrice(startPrice);
                requestBean.setEndRentPrice(endPrice);
                refreshRecyclerView();
            }
        });
        //监听区域点击事件
        layout_area.setOnSelectListener(new FindHouseViewAreaLayout_3_7_1.OnSelectListener() {

            @Override
            public void getValue(String cityId, String circleID, String cityName, String circlrName, int mCurrentMenuPosition, int selectCityPosition, int selectCirclePosition) {
                // Analytics prefix: 城区 for menu position 1, 地铁 for position 2, and empty
                // otherwise.
                String type = "";
                // A cityName equal to the placeholder 区域 means no area filter, so the tab returns
                // to unselected.
                if ("区域".equals(cityName)) {
                    tabOnPositionOne = -1;
                } else {
                    tabOnPositionOne = 0;
                }
                layout_area.setLasePosition(mCurrentMenuPosition, selectCityPosition, selectCirclePosition);
                // All location fields are cleared before the branch below. Switching between
                // district mode and metro mode therefore never leaves the other mode's filters in
                // the bean.
                requestBean.setCityCode(LocationManager.getCityCode());
                requestBean.setDistrictId(null);
                requestBean.setBizCircleId(null);
                requestBean.setTrafficIds(null);
                requestBean.setLatitude(null);
                requestBean.setLongitude(null);
                requestBean.setRadius(null);
                // Position 1 filters by district and business-circle ids. Position 2 filters by
                // traffic ids, and when circleID is non-empty it also adds the panel's coordinates
                // with radius "3". Any other position sends only the city code.
                if (layout_area.getCurrentMenuPosition() == 1) {
                    requestBean.setDistrictId(cityId);
                    requestBean.setBizCircleId(circleID);
                    type = "城区";
                } else if (layout_area.getCurrentMenuPosition() == 2) {
                    requestBean.setTrafficIds(cityId);
                    if (StringUtils.isNotEmpty(circleID)) {
                        requestBean.setLongitude(layout_area.getGD_lng());
                        requestBean.setLatitude(layout_area.getGD_lat());
                        requestBean.setRadius("3");
                    }
                    type = "地铁";
                }
                refreshRecyclerView();
                // The tab shows the inner name unless it is empty or 不限, in which case it falls
                // back to cityName. For example, choosing 不限 inside a district shows the district
                // name.
                if (StringUtils.isNotEmpty(circlrName)) {
                    if ("不限".equals(circlrName)) {
                        mDropDownMenu.setTabText(0, cityName);
                    } else {
                        mDropDownMenu.setTabText(0, circlrName);
                    }
                } else {
                    mDropDownMenu.setTabText(0, cityName);
                }
                mDropDownMenu.closeMenu();
                // Empty names become 不限 only for the analytics value; the tab text has already
                // been set above.
                if (StringUtils.isEmpty(circlrName)) {
                    circlrName = "不限";
                }
                if (StringUtils.isEmpty(cityName)) {
                    cityName = "不限";
                }
                if("区域".equals(cityName)){
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_District_click", "不限" + "," + "" + "," + "");
                }else {
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_District_click", type + "," + cityName + "," + circlrName);
                }
            }
        });

        //监听更多点击事件
        layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // A null or empty map clears all eight "more" fields. Otherwise each field takes
                // its map value, which is null for any key the map lacks.
                if (map != null && map.size() > 0) {
                    requestBean.setRentalType(map.get("rentalType"));//出租类型
                    requestBean.setRoomNum(map.get("roomNum"));//户型，几室
                    requestBean.setRoomNumHigher(map.get("roomNumHigher"));//几房以上
                    requestBean.setFitmentType(map.get("fitmentType"));//装修档次
                    requestBean.setApartmentType(map.get("apartmentType"));//房源类型
                    requestBean.setListType(map.get("listType"));//房源标签
                    requestBean.setDirection(map.get("direction"));//朝向
                    requestBean.setTags(map.get("tags"));//近期标签
                    refreshRecyclerView();
                } else {
                    requestBean.setRentalType(null);//出租类型
                    requestBean.setRoomNum(null);//户型，几室
                    requestBean.setRoomNumHigher(null);//几房以上
                    requestBean.setFitmentType(null);//装修档次
                    requestBean.setApartmentType(null);//房源类型
                    requestBean.setListType(null);//房源标签
                    requestBean.setDirection(null);//朝向
                    requestBean.setTags(null);//近期标签
                    refreshRecyclerView();
                }
                // The entries are copied into mLstSelectTagMap, which hideMenuListener later uses
                // for the tab color and for restoring the panel.
                mLstSelectTagMap.clear();
                mLstSelectTagMap.putAll(map);
                mDropDownMenu.closeMenu();
            }
        });
    }

    /**
     * Starts paging at 1 with PAGE_SIZE and binds the adapter to mListInfoItem.
     * openLoadMore(PAGE_SIZE) enables load-more, which reaches onLoadMoreRequested.
     */
    private void initAdapter() {
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        mRecyclerView.setAdapter(findHouseAdapter);
    }

    /**
     * Runs on return from any started activity. It first resets every filter, tab label, tab color
     * and selection flag, then decides what to load. With RESULT_OK and request code 800, the code
     * the search click uses, the returned bean and keyword are adopted. Any other result code
     * clears the keyword and reloads with the fresh bean. RESULT_OK with a different request code
     * resets the filters without reloading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh bean also drops the page, page size and command preset; refreshRecyclerView sets
        // all of these again.
        requestBean = new FindHouseRequestBean();
        layout_more.resetData();
        layout_rent.resetData();
        layout_area.resetData();
        mDropDownMenu.cleanListData();
        mDropDownMenu.setTabText(0, "区域");
        mDropDownMenu.setTabText(1, "租金");
        mDropDownMenu.setTabText(2, "排序");
        mDropDownMenu.setTabText(3, "更多");
        mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(1, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(2, ContextCompat.getColor(mContext, R.color.black_color));
        mDropDownMenu.setTabTextColor(3, ContextCompat.getColor(mContext, R.color.black_color));
        tabOnPositionOne = -1;
        tabOnPositionTwo = -1;
        tabOnPositionThree = -1;
        mLstSelectTagMap.clear();

        switch (resultCode) {

            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 800:
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            // If no bean comes back, the fresh empty bean stays in use; the list
                            // reloads either way.
                            FindHouseRequestBean findHouseRequestBean = (FindHouseRequestBean) bundle.getSerializable("requestBean");
                            if (findHouseRequestBean != null) {
                                this.requestBean = findHouseRequestBean;
                            }
                            String keyword = bundle.getString("keyword");
                            if (StringUtils.isNotEmpty(keyword)) {
                                tv_search.setText(keyword);
                            }

                            refreshRecyclerView();
                        }
                        break;
                }
                break;
            default:
                tv_search.setText("");
                refreshRecyclerView();
                break;
        }

    }

    /**
     * Hides the shared toolbar but keeps the builder, so initUiAndListener can retitle the page
     * for the 0061005 command.
     */
    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        setToolBarVisible(View.GONE);
    }


    /**
     * Builds one map per header for DropDownMenu. type_key comes from types. type_value is the
     * panel view for tabs 0, 1 and 3 and the paixu labels for tab 2, which also gets type_position
     * 0.
     */
    private List<HashMap<String, Object>> initViewData() {
        List<HashMap<String, Object>> viewDatas = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> defaultMap = new HashMap<>();
            defaultMap.put("type_key", types[i]);
            switch (i) {
                case 0:
                    defaultMap.put("type_value", getAreaCustomView());
                    break;
                case 1:
                    defaultMap.put("type_value", getRentView());
                    break;
                case 2:
                    defaultMap.put("type_position", 0);
                    defaultMap.put("type_value", paixu);
                    break;
                case 3:
                    defaultMap.put("type_value", getMoreCustomView());
                    break;
            }
            viewDatas.add(defaultMap);
        }
        return viewDatas;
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

    /**
     * Presenter callback with one page of houses. isRefresh decides whether the page replaces or
     * extends the list, and lastRequestSize records the page's size for the next load-more
     * decision.
     */
    @Override
    public void getHouseInfoSuccess(Object data) {
        List<FindHouseDataBean> mlistData = (List<FindHouseDataBean>) data;
        lastRequestSize = mlistData.size();
        if (isRefresh) {
            mListInfoItem.clear();
            mListInfoItem.addAll(mlistData);
            findHouseAdapter.dataAdded();
        } else {
            mListInfoItem.addAll(mlistData);
            findHouseAdapter.dataAdded();

        }
        // The empty page shows only when page 1 returns nothing. For example, page 1 with 0 items
        // hides the list, while an empty later page keeps the existing rows visible.
        if (requestBean.getPage() == 1 && mListInfoItem.size() == 0) {
            paget_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            paget_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        mSwipeRefreshLayout.setRefreshing(false);

    }

    /**
     * If page 1 fails, the empty page replaces the list. If a later page fails, the page number is
     * rolled back so the next load-more asks for that page again: a failed page 3 leaves the bean
     * at 2, and the next load-more requests 3.
     */
    @Override
    public void getHouseInfoError() {
        mSwipeRefreshLayout.setRefreshing(false);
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

    /**
     * Stores the city data and only then requests metro data, because both metro callbacks read
     * citybean to fill the area panel.
     */
    @Override
    public void getCityListSuccess(Object data) {
        citybean = (CityInfoBean) data;//所有城市
        findHousePresenter.getMetroInfo();
    }

    /**
     * The error page appears only when nothing has been shown yet, meaning page 1 with an empty
     * list. A failure during load-more leaves the current rows on screen.
     */
    @Override
    public void networkError() {
        if (requestBean.getPage() == 1 && mListInfoItem.size() == 0) {
            page_network_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCityListError() {

    }

    @Override
    public void getMetroinfoSuccess(Object data) {
        mMetroInfoBean = (MetroInfoBean) data;//获得全部地铁数据
        layout_area.updateDta(citybean.getTownData(), mMetroInfoBean);
    }

    /**
     * Without metro data, the area panel is still filled with town data from citybean, with null
     * passed for metro.
     */
    @Override
    public void getMetroinfoError(Object error) {
        layout_area.updateDta(citybean.getTownData(), null);
    }

    @Override
    public void showSuccess(HouseProjectBean dataBean) {

    }


    @Override
    public void closeRefresh() {

    }

    /**
     * True when the next successful page should replace the list, false when it should be
     * appended. It is set before each request.
     */
    boolean isRefresh = true;

    /**
     * Pull-to-refresh. After delayMillis it returns to page 1, removes footers, re-enables
     * load-more, and requests city data again if it has never loaded. The bean's filters are sent
     * as they stand.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                requestBean.setPage(1);
                findHouseAdapter.removeAllFooterView();
                findHousePresenter.getHouseInfo(requestBean);
                findHouseAdapter.openLoadMore(PAGE_SIZE);
                if (citybean == null) {
                    findHousePresenter.getCityInfo(LocationManager.getCityCode());
                }
            }
        }, delayMillis);
    }

    /**
     * Load-more. If the last page had fewer than PAGE_SIZE items, nothing more is requested; a
     * no-more footer is added after 500 ms instead. Otherwise, after delayMillis, the page number
     * is advanced and the next page is requested in append mode. With PAGE_SIZE 10, a last page of
     * 7 adds the footer, and a last page of exactly 10 requests the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        if (lastRequestSize < PAGE_SIZE) {
            //显示没有更多的提示
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The footer is inflated against the recycler view's parent for its layout
                    // parameters only, since attach is false.
                    View notLoading = getLayoutInflater().inflate(
                            R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    findHouseAdapter.addFooterView(notLoading);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isRefresh = false;
                    int page = requestBean.getPage();
                    requestBean.setPage(page + 1);
                    findHousePresenter.getHouseInfo(requestBean);
                }
            }, delayMillis);
        }
    }

    /**
     * Reloads the list from page 1 with the current filters. The one-year-entrust start price of
     * 1000, the city code and the command preset are applied again here, because the filter
     * listeners and onActivityResult can overwrite or reset those fields. Removing footers drops
     * any no-more footer, and openLoadMore turns load-more back on.
     */
    public void refreshRecyclerView() {
        if (StringUtils.isNotEmpty(requestBean.getIsEntrustOneYear())) {
            if (requestBean.getIsEntrustOneYear().equals("YES")) {
                requestBean.setStartRentPrice("1000");
            }
        }
        requestBean.setCityCode(LocationManager.getCityCode());
        if (command != null) {
            if (command.equals("zhengzu")) {
                requestBean.setRentalType("ENTIRE");
            } else if (command.equals("hezu")) {
                requestBean.setRentalType("SHARE");
            } else if (command.equals("0061005")) {
                requestBean.setApartmentType("BRAND");
            }
        }
        findHouseAdapter.removeAllFooterView();
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        // City data is requested again on each reload until it has loaded once.
        if (citybean == null) {
            findHousePresenter.getCityInfo(LocationManager.getCityCode());
        }
    }

    /**
     * Called with a tab index when that tab's menu closes. Each tab is colored by whether it has
     * an active selection. The area and more panels are also sent back to their last confirmed
     * state through reSetToLast and resetToLastSelectMap.
     */
    @Override
    public void hideMenuListener(int position) {
        switch (position) {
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

    /**
     * Builds this click's join point and passes a closure holding the activity, view and join
     * point to AllClickSingleAspect.aroundSingleClick. The actual work is in handleClick, which
     * only the closure's run calls.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new FindHouseActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }



    /**
     * Closes any open drop-down when the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        mDropDownMenu.closeMenu();
    }
    /**
     * Page size for every house request and for openLoadMore. It is also the threshold
     * onLoadMoreRequested uses to decide whether more pages exist.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Unregisters from EventBus before the base teardown, matching initInjector.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_find_house_actvity;
    }

    /**
     * Only the left title button is handled; it closes the page.
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton button) {
        switch (button) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected FindHousePresenter getChildPresenter() {
        return findHousePresenter;
    }


    /**
     * Sets the map's starting coordinates for four known city codes; any other code leaves
     * locationIntentBean unchanged. The map click calls this just before opening the map page.
     */
    private void initCityLatLng() {
        String cityCode = LocationManager.getCityCode();
        if (cityCode.equals("0571")) {
            locationIntentBean.setLatitude(30.253640);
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

    // 点击事件的实际处理，经由防重复点击切面调用
    static final void handleClick(FindHouseActivity activity, View view, JoinPoint point) {
        // Dispatches by view id. Back closes the page. Search opens the search page with request
        // code 800. Map opens the map page. The no-data link opens a web page prefilled with the
        // current filters and user. The retry button hides the error page and reloads.
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == R.id.tv_search) {
            // The current keyword and entry command go to the search page; its result returns to
            // onActivityResult under request code 800.
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_INTENT_ACTIVITY", 800);
            bundle.putString("keyword", activity.tv_search.getText().toString());
            if (StringUtils.isNotEmpty(activity.command)) {
                bundle.putString("command", activity.command);
            }
            activity.openActivity(SearchHouseActivity.class, bundle, 800);

        } else if (view.getId() == R.id.iv_map) {
            Log.e("test", "********click map***********");
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_INTENT_ACTIVITY", activity.locationIntentBean);
            bundle.putInt("cmdFrom", 120);
            bundle.putString("command", activity.command);
            activity.initCityLatLng();
            activity.openActivity(MapFindHouseActivity.class, bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Map_click");
        } else if (view.getId() == R.id.tv_tianxie) {

            Intent intent = new Intent(activity.mContext, WebNormalActivity.class);
            String id = "";
            String bizCircleId = "";
            String rentalType = "";
            String startRentPrice = "";
            String endRentPrice = "";
            // Null filter fields become empty strings; otherwise string concatenation would put
            // the text "null" into the query.
            if (activity.requestBean.getDistrictId() == null) {
                id = "";
            } else {
                id = activity.requestBean.getDistrictId();
            }
            if (activity.requestBean.getBizCircleId() == null) {
                bizCircleId = "";
            } else {
                bizCircleId = activity.requestBean.getBizCircleId();
            }
            if (activity.requestBean.getRentalType() == null) {
                rentalType = "";
            } else {
                rentalType = activity.requestBean.getRentalType();
            }
            if (activity.requestBean.getStartRentPrice() == null) {
                startRentPrice = "";
            } else {
                startRentPrice = activity.requestBean.getStartRentPrice();
            }
            if (activity.requestBean.getEndRentPrice() == null) {
                endRentPrice = "";
            } else {
                endRentPrice = activity.requestBean.getEndRentPrice();
            }
            // The query carries the city code, the user's nickname, mobile and uid from
            // mUserStorage, the district, business circle, rental type and price range from
            // requestBean, and the device id.
            String url = "https://m.rentals.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode()
                    + "&customer_name=" + activity.mUserStorage.getNickNameForWeiTuo() + "&phone=" + activity.mUserStorage.getMobile()
                    + "&uid=" + activity.mUserStorage.getUid() + "&districtId=" + id + "&bizCircleId=" + bizCircleId + "&rentalType=" + rentalType
                    + "&startRentPrice=" + startRentPrice + "&endRentPrice=" + endRentPrice + "&deviceid=" + GetDevicedIDUtil.getDevicedId();
            intent.putExtra("url", url);
            intent.putExtra("show_share_tag",false);
            activity.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");
        } else if (view.getId() == R.id.pager_error_loadingAgain) {
            // The error page is hidden before reloading; networkError shows it again if page 1
            // still fails with an empty list.
            activity.page_network_error.setVisibility(View.GONE);
            activity.refreshRecyclerView();
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is unchecked, so a checked
     * exception passes straight through. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
