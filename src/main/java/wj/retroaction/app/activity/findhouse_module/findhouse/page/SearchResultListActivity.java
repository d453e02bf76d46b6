/*
 * Shows a paged, filterable list of rental listings. initUiAndListener builds the four-tab
 * drop-down menu, the list and the click targets, then asks the presenter for the first page and
 * for city info. The presenter callbacks fill mListInfoItem, the empty and error pages, and the
 * area panel's city and metro data. Each filter or sort choice edits the shared requestBean in
 * place and calls refreshRecyclerView, which restarts at page 1. Pull-to-refresh and load-more run
 * their requests after a delay. isRefresh tells getHouseInfoSuccess whether to replace the list or
 * append to it. View clicks pass through AllClickSingleAspect before onClickAroundBody acts on
 * them.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.ActivityManager;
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
public class SearchResultListActivity extends BaseActivity<FindHousePresenter> implements FindHouseView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DropDownMenu.IHideMenuListener, View.OnClickListener {


    TitleBuilder mTitleBuilder;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    DropDownMenu mDropDownMenu;

    @Inject
    FindHousePresenter findHousePresenter;
    RecyclerView mRecyclerView;

    /**
     * Last map committed in the "more" panel. When it is empty, no extra filter is active.
     * hideMenuListener uses it both to colour tab 3 and to restore that panel.
     */
    private Map<String, String> mLstSelectTagMap = new HashMap<>();

    /**
     * Tab order is fixed: index i pairs with types[i] and with the case i in initViewData. Tab
     * indexes 0 to 3 are also used by setTabText and hideMenuListener.
     */
    private String headers[] = {"区域", "租金", "排序", "更多"};
    /**
     * Each value is sent as type_key for the header at the same index. Index 2, the only 1, is the
     * tab that receives a string array instead of a custom view.
     */
    private int types[] = {4, 4, 1, 4};


    FindHouseViewAreaLayout_3_7_1 layout_area;
    FindHouseRentLayout layout_rent;
    FindHouseMoreLayout2 layout_more;
    /**
     * Array order is the pos value received in onSelectDefaultMenu: 0 default, 1 lowest rent, 2
     * highest rent, 3 smallest area, 4 largest area.
     */
    private String[] paixu = {"默认排序", "租金最低", "租金最高", "面积最小", "面积最大"};
    private LatLng currentLatLng = new LatLng(30.25364, 120.173695);

    ImageView iv_map;
    /**
     * Used both as the request page size and as the load-more threshold. A page that returns fewer
     * than 8 rows is treated as the last one.
     */
    private static final int PAGE_SIZE = 8;
    /**
     * Backing list for findHouseAdapter. It is cleared and refilled on refresh, appended to on
     * load-more, and indexed by position when a row is tapped.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
    /**
     * Holds every current filter, the sort order and the page number. Menus change it in place,
     * and the whole bean is sent with each request.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();
    MetroInfoBean mMetroInfoBean;
    LocationIntentBean locationIntentBean = new LocationIntentBean();
    CityInfoBean citybean;
    FindHouseAdapter findHouseAdapter;
    //最后一次请求的数据长度
    int lastRequestSize = 0;
    /**
     * Delay before refresh and load-more requests are sent.
     */
    private int delayMillis = 1000;
    //是否是刷新
    boolean isRefresh = true;

    @Inject
    UserStorage mUserStorage;
    /**
     * Each of these three stays -1 while its tab (area, rent, sort) has no active choice.
     * hideMenuListener colours a tab black at -1 and highlighted otherwise.
     */
    private int tabOnPositionOne = -1;//点击区域的时候
    private int tabOnPositionTwo = -1;
    private int tabOnPositionThree = -1;
    View paget_no_data;
    View page_network_error;

    /**
     * Created once in the static initializer and reused for every onClick.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPointStaticParts();
    }

    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("SearchResultListActivity.java", SearchResultListActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchResultListActivity", "android.view.View", "view", "", "void"), 609);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.activity_search_result_list;
    }

    @Override
    public void initInjector() {
        // findHousePresenter and mUserStorage are null until this injection runs. The EventBus
        // registration is undone in onDestroy.
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent()).findHouseModule(new FindHouseModule(this)).build().inject(this);
        EventBus.getDefault().register(this);
    }

    TextView editContent;
    ImageView iv_back;

    @Override
    public void initUiAndListener() {
        mDropDownMenu = $(R.id.dropDownMenu);
        iv_map = $(R.id.iv_map);
        iv_back = $(R.id.iv_back);
        editContent = $(R.id.edit_content);
        // The three filter panels must exist before initViewData places them into the menu.
        layout_rent = new FindHouseRentLayout(mContext);
        layout_area = new FindHouseViewAreaLayout_3_7_1(mContext);
        layout_more = new FindHouseMoreLayout2(mContext);
        iv_map.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        editContent.setOnClickListener(this);

        View contentView = getLayoutInflater().inflate(R.layout.findhouse_contentview, null);
        // contentView holds the list, the refresh layout and the empty and error pages, which are
        // looked up in it below.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
        mDropDownMenu.setOnHideMenuListener(this);

        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                // Choosing pos 0, the default order, counts as no selection for the tab colour.
                if (pos == 0) {
                    tabOnPositionThree = -1;
                } else {
                    tabOnPositionThree = pos;
                }
                // Both sort keys are cleared first so at most one is ever sent. For example, pos 3
                // leaves the price order null and sets the size order to "0".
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
                mDropDownMenu.closeMenu();
                refreshRecyclerView();
            }
        });

        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = contentView.findViewById(R.id.recyclerview);
        paget_no_data = contentView.findViewById(R.id.paget_no_data);
        paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this);

        page_network_error = contentView.findViewById(R.id.page_network_error);
        page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws.
        String keyword = getIntent().getExtras().getString("keyword", "");
        if (StringUtils.isNotEmpty(keyword)) {
            editContent.setText(keyword);
        }
        // A bean passed by the caller replaces the default one, keeping its filters but taking the
        // current city code. The swap happens before initAdapter, so page 1 and the page size land
        // on the bean that is actually sent.
        FindHouseRequestBean bean = (FindHouseRequestBean) getIntent().getSerializableExtra("requestBean");
        if (null != bean) {
            requestBean = bean;
            requestBean.setCityCode(LocationManager.getCityCode());
        }
        //recycler
        initAdapter();
        // Set again so that the default bean also carries the city code.
        requestBean.setCityCode(LocationManager.getCityCode());
        // The adapter supplies the paint, visibility and margin for each divider.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(mContext)
                .paintProvider(findHouseAdapter)
                .visibilityProvider(findHouseAdapter)
                .marginProvider(findHouseAdapter)
                .build());
        // Row taps reach SearchResultListActivity$2 through this item-touch listener.
        mRecyclerView.addOnItemTouchListener(new SearchResultListActivity$2(this));
        initItemClickListener();
        // The spinner stays on until getHouseInfoSuccess or getHouseInfoError turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        findHousePresenter.getHouseInfo(requestBean);
        // Starts the chain getCityListSuccess, then getMetroInfo, then getMetroinfoSuccess, which
        // fills the area panel.
        findHousePresenter.getCityInfo(LocationManager.getCityCode());
    }

    private void initItemClickListener() {
        layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String showText, int position) {
                // Stored so hideMenuListener can colour the rent tab.
                tabOnPositionTwo = position;
                mDropDownMenu.setTabText(1, showText);
                mDropDownMenu.closeMenu();
                requestBean.setStartRentPrice(startPrice);
                requestBean.setEndRentPrice(endPrice);
                refreshRecyclerView();

            }
        });
        layout_area.setOnSelectListener(new FindHouseViewAreaLayout_3_7_1.OnSelectListener() {
            @Override
            public void getValue(String id, String idnext, String text, String valuenext, int mCurrentMenuPosition, int selectCityPosition, int selectCirclePosition) {
                // When the text equals the area header, nothing was chosen and the tab counts as
                // unfiltered.
                if ("区域".equals(text)) {
                    tabOnPositionOne = -1;
                } else {
                    tabOnPositionOne = 0;
                }
                // Records the committed selection so reSetToLast can restore it when the menu
                // closes without a new choice.
                layout_area.setLasePosition(mCurrentMenuPosition, selectCityPosition, selectCirclePosition);
                String type = "";
                // All location filters are cleared first so switching between district and metro
                // never leaves the other mode's ids in the request.
                requestBean.setCityCode(LocationManager.getCityCode());
                requestBean.setDistrictId(null);
                requestBean.setBizCircleId(null);
                requestBean.setTrafficIds(null);
                requestBean.setLatitude(null);
                requestBean.setLongitude(null);
                requestBean.setRadius(null);

                // Menu position 1 sends district and business-circle ids, and position 2 sends
                // metro ids. Any other position sends no location filter.
                if (layout_area.getCurrentMenuPosition() == 1) {
                    requestBean.setDistrictId(id);
                    requestBean.setBizCircleId(idnext);
                    type = "城区";

                } else if (layout_area.getCurrentMenuPosition() == 2) {
                    requestBean.setTrafficIds(id);
                    // When a second metro id is present, the search also uses a radius of "3"
                    // around the panel's coordinates. With only the first id, just trafficIds is
                    // sent.
                    if(StringUtils.isNotEmpty(idnext)){
                        requestBean.setLongitude(layout_area.getGD_lng());
                        requestBean.setLatitude(layout_area.getGD_lat());
                        requestBean.setRadius("3");
                    }
                    type = "地铁";

                }
                refreshRecyclerView();
                // The tab label is the sub-choice unless it is empty or "不限", in which case the
                // top-level text is shown instead.
                if (StringUtils.isNotEmpty(valuenext)) {
                    if ("不限".equals(valuenext)) {
                        mDropDownMenu.setTabText(0, text);
                    } else {
                        mDropDownMenu.setTabText(0, valuenext);
                    }
                } else {
                    mDropDownMenu.setTabText(0, text);
                }
                mDropDownMenu.closeMenu();
                // Empty values become "不限" so the analytics payload always holds three
                // comma-separated parts.
                if (StringUtils.isEmpty(valuenext)) {
                    valuenext = "不限";
                }

                if (StringUtils.isEmpty(text)) {
                    text = "不限";
                }

                // An untouched area selection is logged as the fixed "不限,," payload.
                if ("区域".equals(text)) {
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_District_click", "不限,,");
                } else {
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_District_click", type + "," + text + "," + valuenext);
                }

            }
        });
        layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // A non-empty map sets all eight extra filters from its keys, and a missing key
                // yields null. A null or empty map clears all eight.
                if (null != map && map.size() > 0) {
                    requestBean.setRentalType(map.get("rentalType"));
                    requestBean.setRoomNum(map.get("roomNum"));
                    requestBean.setRoomNumHigher(map.get("roomNumHigher"));
                    requestBean.setFitmentType(map.get("fitmentType"));
                    requestBean.setApartmentType(map.get("apartmentType"));
                    requestBean.setListType(map.get("listType"));
                    requestBean.setDirection(map.get("direction"));
                    requestBean.setTags(map.get("tags"));
                    refreshRecyclerView();
                } else {
                    //清空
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
                // The committed snapshot is used later to colour tab 3 and to restore the panel.
                mLstSelectTagMap.clear();
                if (null != map) {
                    mLstSelectTagMap.putAll(map);
                }
                mDropDownMenu.closeMenu();
            }
        });
    }

    private void initAdapter() {
        // Starts paging at page 1 with PAGE_SIZE rows on whichever requestBean is current.
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
        mSwipeRefreshLayout.setOnRefreshListener(this);//设置刷新
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);
        // Load-more is enabled with PAGE_SIZE and reports to onLoadMoreRequested.
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        mRecyclerView.setAdapter(findHouseAdapter);

    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the LEFT button is handled; other buttons do nothing.
        switch (clicked) {
            case LEFT:
                // Also finishes any open SearchHouseActivity through the app's ActivityManager
                // before closing this screen.
                ActivityManager.getAppManager().finishActivity(SearchHouseActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        // The shared toolbar is hidden; this layout has its own back button and search field.
        setToolBarVisible(View.GONE);
    }

    @Override
    protected FindHousePresenter getChildPresenter() {
        return findHousePresenter;
    }

    @Override
    public String getActivityTag() {
        return "HouseList_page";
    }


    /**
     * Builds one map per header: type_key from types[i], and type_value holding either a panel
     * view or the sort strings.
     */
    private List<HashMap<String, Object>> initViewData() {

        List<HashMap<String, Object>> viewDatas = new ArrayList<>();
        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type_key", types[i]);
            switch (i) {
                case 0:
                    map.put("type_value", getAreaCustomView());
                    break;
                case 1:
                    map.put("type_value", getRentView());
                    break;

                case 2:
                    map.put("type_value", paixu);
                    // Marks index 0, the default order, as the starting sort choice.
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

    private View getAreaCustomView() {
        return layout_area;
    }


    private View getRentView() {
        return layout_rent;
    }


    @Override
    public void getHouseInfoSuccess(Object object) {
        // The cast is unchecked; the presenter must pass a List of FindHouseDataBean.
        List<FindHouseDataBean> list = (List<FindHouseDataBean>) object;
        // Read by onLoadMoreRequested to decide whether another page exists.
        lastRequestSize = list.size();
        // isRefresh true replaces the rows and false appends them. Both paths then notify the
        // adapter through dataAdded.
        if (isRefresh) {
            mListInfoItem.clear();
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();
        } else {
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();
        }
        // The empty page appears only when page 1 came back with no rows. An empty later page
        // keeps the list visible.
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
        // If page 1 fails, the empty page is shown in place of the list.
        if (requestBean.getPage() == 1) {
            paget_no_data.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            paget_no_data.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A failed later page rolls the page number back so the next load-more asks for it
            // again. For example, if page 3 fails, the page becomes 2, and the next load-more
            // requests 3 again.
            requestBean.setPage(requestBean.getPage() - 1);
            findHouseAdapter.loadComplete();
        }

    }


    @Override
    public void getCityListSuccess(Object object) {
        citybean = (CityInfoBean) object;
        // Metro info is requested only after city info arrives, because getMetroinfoSuccess reads
        // citybean.
        findHousePresenter.getMetroInfo();

    }

    @Override
    public void networkError() {

        // The network error page appears only when nothing has been loaded yet.
        if (requestBean.getPage() == 1 && mListInfoItem.size() == 0) {
            page_network_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCityListError() {

    }

    @Override
    public void getMetroinfoSuccess(Object object) {
        mMetroInfoBean = (MetroInfoBean) object;
        // citybean was set by getCityListSuccess, which is what triggered this metro request.
        layout_area.updateDta(citybean.getTownData(), mMetroInfoBean);
    }

    @Override
    public void getMetroinfoError(Object object) {

    }

    //以下两个方法不用
    @Override
    public void showSuccess(HouseProjectBean houseProjectBean) {

    }

    @Override
    public void closeRefresh() {

    }


    @Override
    public void onRefresh() {
        // After delayMillis, resets to page 1, removes the "no more" footer and re-enables
        // load-more. This is the same reset that refreshRecyclerView performs, minus the spinner
        // and city retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = true;
                requestBean.setPage(1);

                findHouseAdapter.removeAllFooterView();
                findHousePresenter.getHouseInfo(requestBean);
                findHouseAdapter.openLoadMore(PAGE_SIZE);
            }
        }, delayMillis);
    }


    @Override
    public void onLoadMoreRequested() {
        // If the last page had fewer than PAGE_SIZE rows, only a "no more" footer is added after
        // 500 ms. For example, a last page of 5 rows is less than 8, so no request is sent.
        if (lastRequestSize < PAGE_SIZE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                    findHouseAdapter.addFooterView(view);
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Set before the request so getHouseInfoSuccess appends instead of replacing.
                    isRefresh = false;
                    int page = requestBean.getPage();
                    requestBean.setPage((page + 1));
                    findHousePresenter.getHouseInfo(requestBean);

                }
            }, delayMillis);
        }
    }


    //点击事件经 AllClickSingleAspect 处理后在此执行
    static final void onClickAroundBody(SearchResultListActivity activity, View view, JoinPoint joinPoint) {
        // Dispatches on the clicked view's id. An unknown id does nothing.
        if (view.getId() == R.id.iv_back) {
            ActivityManager.getAppManager().finishActivity(SearchHouseActivity.class);
            activity.finish();
        } else if (view.getId() == R.id.iv_map) {
            Bundle b = new Bundle();
            // The map screen receives locationIntentBean, whose coordinates initCityLatLng sets
            // from the current city code.
            b.putSerializable("KEY_INTENT_ACTIVITY", activity.locationIntentBean);
            b.putInt("cmdFrom", 120);
            activity.initCityLatLng();
            activity.openActivity(MapFindHouseActivity.class, b);
        } else if (view.getId() == R.id.tv_tianxie) {
            Intent intent = new Intent(activity.mContext, WebNormalActivity.class);
            // Null filters become empty strings so the query never contains "null".
            String districtId = activity.requestBean.getDistrictId() == null ? "" : activity.requestBean.getDistrictId();
            String bizCircleId = activity.requestBean.getBizCircleId() == null ? "" : activity.requestBean.getBizCircleId();
            String rentalType = activity.requestBean.getRentalType() == null ? "" : activity.requestBean.getRentalType();
            String startRentPrice = activity.requestBean.getStartRentPrice() == null ? "" : activity.requestBean.getStartRentPrice();
            String endRentPrice = activity.requestBean.getEndRentPrice() == null ? "" : activity.requestBean.getEndRentPrice();
            // Adds the city, the user's name, mobile number and uid, the current filters and the
            // device id to the page address.
            String url = "https://m.house-portal.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode() +
                    "&customer_name=" + activity.mUserStorage.getNickNameForWeiTuo() + "&phone=" + activity.mUserStorage.getMobile() + "&uid=" + activity.mUserStorage.getUid()
                    + "&districtId=" + districtId + "&bizCircleId=" + bizCircleId + "&rentalType=" + rentalType + "&startRentPrice=" + startRentPrice + "&endRentPrice=" + endRentPrice +
                    "&deviceid=" + GetDevicedIDUtil.getDevicedId();
            intent.putExtra("url", url);
            intent.putExtra("show_share_tag", false);
            activity.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");
        } else if (view.getId() == R.id.pager_error_loadingAgain) {
            // Retry hides the error page, reloads page 1 and fetches city info again.
            activity.page_network_error.setVisibility(View.GONE);
            activity.refreshRecyclerView();
            activity.findHousePresenter.getCityInfo(LocationManager.getCityCode());
        } else if (view.getId() == R.id.edit_content) {
            Intent intent = new Intent(activity, SearchHouseActivity.class);
            Bundle b = new Bundle();
            // Opens the search page with the current keyword filled in.
            b.putString("keyword", activity.editContent.getText().toString());
            intent.putExtras(b);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point is built for each click from the shared static part.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The order in this array must match the casts in
            // SearchResultListActivity$AjcClosure1.run.
            aspect.aroundSingleClick(new SearchResultListActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Sets the map's starting point for four known city codes. Any other code leaves
     * locationIntentBean's previous coordinates in place.
     */
    private void initCityLatLng() {
        String cityCode = LocationManager.getCityCode();
        if (cityCode.equals("0571")) {//杭州
            locationIntentBean.setLatitude(30.25364);
            locationIntentBean.setLongitude(120.173695);
        } else if (cityCode.equals("021")) {//上海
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

    /**
     * 刷新recyclerView
     */
    public void refreshRecyclerView() {
        // When the one-year-entrust flag is "YES", the minimum rent is forced to "1000" before
        // every reload, overriding any rent-tab choice.
        if (StringUtils.isNotEmpty(requestBean.getIsEntrustOneYear()) && requestBean.getIsEntrustOneYear().equals("YES")) {
            requestBean.setStartRentPrice("1000");
        }
        // Removes the "no more" footer and re-enables load-more so a new filter result can page
        // again from page 1.
        findHouseAdapter.removeAllFooterView();
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        requestBean.setPage(1);
        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
        // Retries city info if no earlier fetch has set citybean.
        if (citybean == null) {
            findHousePresenter.getCityInfo(LocationManager.getCityCode());
        }
    }

    /**
     * Runs when a tab's panel closes. Tab text is black when the tab has no active choice and
     * highlighted otherwise. The area and more panels are reset to their last committed state, so
     * unconfirmed edits are dropped.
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

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open drop-down so it is not left showing when the screen returns.
        mDropDownMenu.closeMenu();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initInjector.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same unchecked rethrow as in SearchResultListActivity$2: checked exceptions from the
        // advice pass out undeclared.
        throw (T) thrown;
    }
}
