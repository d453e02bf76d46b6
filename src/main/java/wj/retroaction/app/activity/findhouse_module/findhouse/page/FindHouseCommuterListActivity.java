/*
 * Shows a paged list of rental houses around a commute point, with four dropdown tabs (commute,
 * rent, sort, more) that each edit one shared FindHouseRequestBean and fetch it again through the
 * injected presenter. The start point, radius and commute choice come from a LocationIntentBean in
 * the launching intent, whose coordinates are converted from Gaode to Baidu before getHouseInfo is
 * called. Results return through the FindHouseView callbacks: isRefresh decides whether the list
 * is replaced or appended, and lastRequestSize decides whether scrolling fetches another page of
 * eight. Filter changes, pull-to-refresh and the search screen's result reset the page to 1 before
 * fetching, load-more moves it forward, and a failed later page moves it back.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingle;
import com.android.businesslibrary.bean.findhouse.CircleListBean;
import com.android.businesslibrary.bean.findhouse.FindHouseDataBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.bean.findhouse.TownDataBean;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.android.businesslibrary.webview.WebNormalActivity;
import com.android.businesslibrary.widget.dropdownmenu.DropDownMenu;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseRentLayout;
import com.android.businesslibrary.widget.dropdownmenu.FindHouseViewCommuterLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.adapter.FindHouseAdapter;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.FindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

/**
 * The activity is its own presenter view, load-more and pull-to-refresh listener, dropdown hide
 * listener and click handler for the header and page buttons, so all those events end up in the
 * methods below.
 */
@Router("ishangzu://findhouse/findhouse_commute_list_activity")
@IshangzuApi(swipeback = false, openAnimation = -1)
public class FindHouseCommuterListActivity extends BaseActivity<FindHousePresenter>
        implements FindHouseView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, DropDownMenu.IHideMenuListener,View.OnClickListener {
    private static final String TAG = "HouseList_page";
    @Inject
    FindHousePresenter findHousePresenter;

    @Inject
    UserStorage mUserStorage;
    /**
     * Holds the "more" filter map from the last confirmed selection; hideMenuListener uses it to
     * color tab 3 and to restore that layout when the menu closes without confirming.
     */
    private Map<String, String> mLstSelectTagMap = new HashMap<>();
    TitleBuilder mTitleBuilder;

    DropDownMenu mDropDownMenu;
    FindHouseAdapter findHouseAdapter;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    View paget_no_data;
    View page_network_error;
    private static final int PAGE_SIZE = 8;

    private String[] headerGJ = {"步行", "骑车", "公交", "驾车"};
    private String[] headersTime = {"15分钟", "30分钟", "45分钟", "60分钟", "90分钟"};
    private String[] paixu = {"默认排序", "时间最短", "租金最低", "租金最高", "面积最小", "面积最大"};
    /**
     * Label of the last chosen sort option, sent only as the analytics value for the sort click.
     */
    private String px = "";
    /**
     * Tab order here fixes the indices used everywhere else: 0 commute, 1 rent, 2 sort, 3 more,
     * matching the cases in initViewData and hideMenuListener.
     */
    private String[] headers = {"通勤", "租金", "排序", "更多"};
    /**
     * Per-tab type_key for the dropdown, index-aligned with headers: the sort tab gets 1 with a
     * string array, the other three get 4 with a custom view.
     */
    private int[] types = {4, 4, 1, 4};
    /**
     * The tabOnPosition fields record whether a tab has a standing selection, with -1 meaning
     * none; only -1 versus any other value matters, for the tab color. The commute tab starts at
     * 1, so it counts as selected from the start.
     */
    private int tabOnPositionOne = 1;
    private int tabOnPositionTwo = -1;
    private int tabOnPositionThree = -1;
    private LatLng currentLatLng = new LatLng(30.25364, 120.173695);
    LocationIntentBean locationIntentBean;
    /**
     * Backing list shared with the adapter; it is filled in place and the adapter told through
     * dataAdded, so this list must not be replaced by a new instance.
     */
    List<FindHouseDataBean> mListInfoItem = new ArrayList<>();
    /**
     * One request object reused by every fetch; every filter, sort, page and location change
     * mutates it, so a fetch always carries all current choices together.
     */
    FindHouseRequestBean requestBean = new FindHouseRequestBean();
    /**
     * Size of the most recent page; below PAGE_SIZE it means the server has no more rows, which
     * stops further load-more fetches.
     */
    int lastRequestSize = 0;

    FindHouseMoreLayout2 layout_more;
    TextView tv_search;
    ImageView iv_map;
    ImageView iv_back;
    FindHouseRentLayout layout_rent;
    FindHouseViewCommuterLayout layout_area;

    /**
     * Delay before the fetch in pull-to-refresh and load-more.
     */
    private int delayMillis = 1000;
    /**
     * True when the next result should replace the list, false when it should be appended to it.
     */
    boolean isRefresh = true;


    @Override
    public void initInjector() {
        // Injection must run before anything uses findHousePresenter or mUserStorage.
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build().inject(this);

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Builds the commute picker's grid: one TownDataBean per entry of headerGJ, each holding five
     * CircleListBean entries from headersTime, so the picker has 4 by 5 choices whose indices
     * match the arrays used for the tab text.
     */
    private void initCommuterData() {
        List<TownDataBean> listbean = new ArrayList<>();

        for (int i = 0; i < headerGJ.length; i++) {
            TownDataBean townDataBean = new TownDataBean();
            townDataBean.setTownName(headerGJ[i]);
            List<CircleListBean> circleList = new ArrayList<>();
            for (int j = 0; j < headersTime.length; j++) {
                CircleListBean circleBean = new CircleListBean();
                circleBean.setCircleName(headersTime[j]);
                circleList.add(circleBean);
            }
            townDataBean.setCircleList(circleList);
            listbean.add(townDataBean);
        }
        layout_area.updateDta(listbean);
    }

    /**
     * Order matters here: the three dropdown layouts are created before initViewData hands them to
     * the menu, and the swipe layout is found before initAdapter sets its refresh listener.
     */
    @Override
    public void initUiAndListener() {
        mDropDownMenu = (DropDownMenu) $(R.id.dropDownMenu);
        tv_search = (TextView) $(R.id.tv_search);
        iv_map = (ImageView) $(R.id.iv_map);
        iv_back = (ImageView) $(R.id.iv_back);
        layout_rent = new FindHouseRentLayout(mContext);
        layout_area = new FindHouseViewCommuterLayout(mContext);
        layout_more = new FindHouseMoreLayout2(mContext);
        tv_search.setOnClickListener(this);
        iv_map.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        View contentView = getLayoutInflater().inflate(R.layout.findhouse_contentview, null);

        // The content view with the list is passed into the dropdown menu, so it is looked up
        // through contentView below, not through the activity.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), initViewData(), contentView);
        mDropDownMenu.setOnHideMenuListener(this);
        mDropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefultMenuSelectListener() {
            @Override
            public void onSelectDefaultMenu(int index, int pos, String clickstr) {
                requestBean.setOrderByPrice(null);
                requestBean.setOrderBySize(null);
                requestBean.setOrderByDistance(null);
                if(pos == 0){
                    // Position 0 is the default sort, so the sort tab is treated as having no
                    // selection and is drawn uncolored when the menu hides.
                    tabOnPositionThree = -1;
                }else{
                    tabOnPositionThree = pos;
                }
                switch (pos) {
                    case 0:
                        requestBean.setOrderByPrice(null);
                        requestBean.setOrderBySize(null);
                        px = paixu[pos];
                        break;
                    case 1:
                        // Positions 2 and 3 set the price field to "0" and "1", and positions 4
                        // and 5 set the size field to the same two values, matching the labels at
                        // those paixu indices.
                        requestBean.setOrderByDistance("0");
                        px = paixu[pos];
                        break;
                    case 2:
                        requestBean.setOrderByPrice("0");
                        px = paixu[pos];
                        break;
                    case 3:
                        requestBean.setOrderByPrice("1");
                        px = paixu[pos];
                        break;
                    case 4:
                        requestBean.setOrderBySize("0");
                        px = paixu[pos];
                        break;
                    case 5:
                        requestBean.setOrderBySize("1");
                        px = paixu[pos];
                        break;
                }
                mDropDownMenu.closeMenu();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Sort_click", px);
                // Any sort change restarts the list from page 1.
                refreshRecyclerView();
            }
        });

        // The city code is set before any fetch can run, so every request carries the current
        // city.
        requestBean.setCityCode(LocationManager.getCityCode());


        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        paget_no_data = contentView.findViewById(R.id.paget_no_data);
        // The button on the empty page and the retry button on the error page both go to onClick.
        paget_no_data.findViewById(R.id.tv_tianxie).setOnClickListener(this);

        page_network_error = contentView.findViewById(R.id.page_network_error);
        page_network_error.findViewById(R.id.pager_error_loadingAgain).setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        initAdapter();
        mRecyclerView.setAdapter(findHouseAdapter);
        // The adapter acts as paint, visibility and margin provider, so it decides how each
        // divider is drawn.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).paintProvider(findHouseAdapter).visibilityProvider(findHouseAdapter).marginProvider(findHouseAdapter).build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @AllClickSingle
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap while the list is still scrolling only stops the fling, so a flick
                // followed by a tap does not open a house by mistake.
                if (mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mRecyclerView.stopScroll();
                } else {
                    // The detail route gets the house id and its rent type from the backing list
                    // at the tapped position.
                    RouterUtil.openActivityByRouter(mContext, "ishangzu://findhouse/findhouse_detail_activity"
                            + "?id=" + mListInfoItem.get(position).getId()+"&houseDetail="+mListInfoItem.get(position).getRentType());
                    SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_House_click", mListInfoItem.get(position).getId());
                }
            }
        });
        initItemClickListener();
        // The spinner is shown before the first fetch; it is cleared in getHouseInfoSuccess or
        // getHouseInfoError.
        mSwipeRefreshLayout.setRefreshing(true);

        // With no LocationIntentBean nothing is fetched here, the commute grid stays empty and the
        // spinner keeps running until a refresh.
        locationIntentBean = (LocationIntentBean) getIntent().getExtras().getSerializable("KEY_INTENT_ACTIVITY");
        if (locationIntentBean != null) {
            initCommuterData();
            requestBean.setLatitude("" + locationIntentBean.getLatitude());
            requestBean.setLongitude("" + locationIntentBean.getLongitude());
            requestBean.setRadius("" + locationIntentBean.getRadius());
            // type indexes headerGJ and time indexes headersTime, so both must be in range; for
            // example type 2 and time 1 give the text headerGJ[2] + "-" + headersTime[1].
            mDropDownMenu.setTabText(0, headerGJ[locationIntentBean.getType()] + "-" + headersTime[locationIntentBean.getTime()]);
            layout_area.setDefaultSelect(locationIntentBean.getType(), locationIntentBean.getTime());
            mDropDownMenu.setTabTextColor(0, ContextCompat.getColor(mContext, R.color.zise_normal));
            findHouseAdapter.setCmdFlag(110);
            findHouseAdapter.setType(locationIntentBean.getType());

            // The coordinates were just stored as strings, so they are parsed back, converted from
            // Gaode to Baidu, and written again with lalo[0] as latitude and lalo[1] as longitude.
            double[] lalo = LocalConvterUtil.gaoDeToBaidu(Double.parseDouble(requestBean.getLatitude()), Double.parseDouble(requestBean.getLongitude()));
            requestBean.setLatitude("" + lalo[0]);
            requestBean.setLongitude("" + lalo[1]);
            findHousePresenter.getHouseInfo(requestBean);
            // The search box turns into a plain title showing the location's name.
            changeTextView(locationIntentBean.getTitle());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initItemClickListener() {
        layout_rent.setOnSelectListener(new FindHouseRentLayout.OnSelectListener() {
            @Override
            public void getValue(String startPrice, String endPrice, String text, int position) {
                // The rent layout's position only marks the tab as selected; the prices themselves
                // go into the request as strings.
                tabOnPositionTwo = position;
                mDropDownMenu.setTabText(1, text);
                mDropDownMenu.closeMenu();
                requestBean.setStartRentPrice(startPrice);
                requestBean.setEndRentPrice(endPrice);
                refreshRecyclerView();
            }
        });

        layout_area.setOnSelectListener(new FindHouseViewCommuterLayout.OnSelectListener() {
            @Override
            public void getValue(int leftPositon, int rightPosition, double distan) {
                // Any commute confirmation marks tab 0 as selected and passes the chosen mode to
                // the adapter, which uses it for rendering.
                tabOnPositionOne=0;
                findHouseAdapter.setType(leftPositon);
                requestBean.setCityCode(LocationManager.getCityCode());
                // Only the radius changes; the center stays the point from the intent or the
                // search result.
                requestBean.setRadius(distan + "");
                // The list is refetched before the tab text is updated and the menu closed.
                refreshRecyclerView();
                mDropDownMenu.setTabText(0, headerGJ[leftPositon] + "-" + headersTime[rightPosition]);
                mDropDownMenu.closeMenu();
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Commuting_click", headerGJ[leftPositon] + "," + headersTime[rightPosition]);
            }
        });


        layout_more.setOnSelectListener(new FindHouseMoreLayout2.OnSelectListener() {
            @Override
            public void getValue(Map<String, String> map) {
                // A non-empty map copies the eight keys into the request, so a key missing from
                // the map clears that field; an empty map clears all eight.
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

                // The confirmed map is saved so a later close without confirming can restore it
                // and color tab 3.
                mLstSelectTagMap.clear();
                mLstSelectTagMap.putAll(map);
                mDropDownMenu.closeMenu();
            }
        });
    }

    /**
     * The request starts on page 1 with PAGE_SIZE rows, and openLoadMore uses the same size, so a
     * full page of eight is what allows another page.
     */
    private void initAdapter() {
        requestBean.setPage(1);
        requestBean.setPageSize(PAGE_SIZE);
        findHouseAdapter = new FindHouseAdapter(R.layout.house_small_image_layout, mListInfoItem);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        findHouseAdapter.openLoadAnimation();
        findHouseAdapter.setOnLoadMoreListener(this);
        findHouseAdapter.openLoadMore(PAGE_SIZE);

        // Flag 110 is also set on the intent path at startup and passed as cmdFrom to the map
        // screen.
        findHouseAdapter.setCmdFlag(110);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        this.mTitleBuilder = mTitleBuilder;
        // The base toolbar is hidden because the layout has its own back, search and map views.
        setToolBarVisible(View.GONE);
    }

    /**
     * Builds one map per tab with type_key from types and type_value holding either a custom view
     * or, for sort, the label array plus a start position of 0.
     */
    private List<HashMap<String, Object>> initViewData() {
        List<HashMap<String, Object>> viewDatas = new ArrayList<>();

        for (int i = 0; i < headers.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type_key", types[i]);
            switch (i) {
                case 0:
                    hashMap.put("type_value", getAreaCustomView());
                    break;
                case 1:
                    hashMap.put("type_value", getRentView());
                    break;
                case 2:
                    hashMap.put("type_value", paixu);
                    hashMap.put("type_position", 0);
                    break;
                case 3:
                    hashMap.put("type_value", getMoreCustomView());
                    break;
                default:
                    break;
            }
            viewDatas.add(hashMap);
        }

        return viewDatas;
    }



    /**
     * 更多view
     */
    private View getMoreCustomView() {
        return layout_more;
    }

    /**
     * 区域自定义view
     */
    private View getAreaCustomView() {
        return layout_area;
    }

    /**
     * 价格选择view
     */
    private View getRentView() {
        return layout_rent;
    }

    @Override
    public void getHouseInfoSuccess(Object object) {
        // The presenter's result is cast to a list of FindHouseDataBean.
        List<FindHouseDataBean> list = (List<FindHouseDataBean>) object;
        // Stored for onLoadMoreRequested: for example a page of 5 rows stops paging, while a page
        // of 8 lets the next scroll ask for page + 1.
        lastRequestSize = list.size();
        if (isRefresh) {
            mListInfoItem.clear();
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();
        } else {
            mListInfoItem.addAll(list);
            findHouseAdapter.dataAdded();
        }

        // The empty view shows only when page 1 came back with nothing; an empty later page keeps
        // the rows already shown.
        if (requestBean.getPage()==1&&mListInfoItem.size() == 0) {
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
        // A failed first page shows the empty view; a failed later page steps the page counter
        // back and ends the adapter's load-more state so the user can retry by scrolling.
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

    }

    @Override
    public void networkError() {
        // The error page covers only a first page with no rows shown; a failure after rows are
        // loaded leaves them visible.
        if (requestBean.getPage()==1&&mListInfoItem.size() == 0) {
            page_network_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCityListError() {
    }


    @Override
    public void getMetroinfoSuccess(Object object) {


    }

    @Override
    public void getMetroinfoError(Object object) {

    }

    @Override
    public void showSuccess(HouseProjectBean houseProjectBean) {

    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(() -> {
            isRefresh = true;
            requestBean.setPage(1);
            findHouseAdapter.removeAllFooterView();
            findHousePresenter.getHouseInfo(requestBean);
            findHouseAdapter.openLoadMore(PAGE_SIZE);
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // A last page shorter than PAGE_SIZE means the end was reached: instead of fetching, a
        // not_loading footer is added after 500 ms.
        if (lastRequestSize < PAGE_SIZE) {
            new Handler().postDelayed(() -> {
                View notloadView = getLayoutInflater().inflate(R.layout.not_loading, (ViewGroup) mRecyclerView.getParent(), false);
                findHouseAdapter.addFooterView(notloadView);
            }, 500);
        } else {
            new Handler().postDelayed(() -> {
                // isRefresh is cleared just before the fetch so getHouseInfoSuccess appends; the
                // page counter moves forward here and getHouseInfoError moves it back on failure.
                isRefresh = false;
                int page = requestBean.getPage();
                requestBean.setPage(page + 1);
                findHousePresenter.getHouseInfo(requestBean);
            }, delayMillis);
        }
    }

    /**
     * Fetches page 1 right away with the spinner shown; this is the path used by every filter
     * change and by the retry button.
     */
    public void refreshRecyclerView() {
        // When isEntrustOneYear is "YES" the start rent price is forced to "1000" before the
        // fetch.
        if(StringUtils.isNotEmpty(requestBean.getIsEntrustOneYear())&&requestBean.getIsEntrustOneYear().equals("YES")){
            requestBean.setStartRentPrice("1000");
        }
        findHouseAdapter.removeAllFooterView();
        mSwipeRefreshLayout.setRefreshing(true);
        isRefresh = true;
        requestBean.setPage(1);
        findHousePresenter.getHouseInfo(requestBean);
        findHouseAdapter.openLoadMore(PAGE_SIZE);
    }

    @Override
    public void hideMenuListener(int position) {

        switch (position) {
            case 0:
                // The commute layout is told to go back to its last selection, so choices not
                // confirmed do not stay in the picker.
                layout_area.reSetToLast();
                if (tabOnPositionOne != -1) {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.zise_normal));
                } else {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.black_color));
                }
                break;
            case 1:
                if (tabOnPositionTwo != -1) {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.zise_normal));
                } else {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.black_color));
                }
                break;
            case 2:
                if (tabOnPositionThree != -1) {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.zise_normal));
                } else {
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.black_color));
                }
                break;
            case 3:
                if (mLstSelectTagMap.size() == 0)
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.black_color));
                else
                    mDropDownMenu.setTabTextColor(position, ContextCompat.getColor(mContext, R.color.zise_normal));
                // The more layout is reset to the map saved at the last confirmation, dropping
                // options ticked without confirming.
                layout_more.resetToLastSelectMap(mLstSelectTagMap);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The open dropdown is closed so it is not still showing when the activity returns.
        mDropDownMenu.closeMenu();
    }

    @Override
    @AllClickSingle
    public void onClick(View view) {
        if(view.getId()==R.id.tv_search){
            // The search screen is started with request code 200; its result comes back in
            // onActivityResult, which replaces the location.
            Intent intent = new Intent(mContext, FindHouseSearchActivity.class);
            intent.putExtra("distance", locationIntentBean);
            intent.putExtra("KEY_INTENT_ACTIVITY", 111);
            startActivityForResult(intent, 200);
        } else if(view.getId()==R.id.iv_map){
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_INTENT_ACTIVITY", locationIntentBean);
            // The map screen gets the same LocationIntentBean and cmdFrom 110.
            bundle.putInt("cmdFrom", 110);
            openActivity(MapFindHouseActivity.class, bundle);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_Map_click");
        } else if (view.getId()==R.id.tv_tianxie){
            Intent intent = new Intent(mContext, WebNormalActivity.class);
            // Each null filter value becomes an empty string so the query carries an empty
            // parameter instead of the text "null".
            String districtId=requestBean.getDistrictId() == null ? "" : requestBean.getDistrictId();
            String bizCircleId=requestBean.getBizCircleId() == null ? "" : requestBean.getBizCircleId();
            String rentalType=requestBean.getRentalType() == null ? "" : requestBean.getRentalType();
            String startRentPrice=requestBean.getStartRentPrice() == null ? "" : requestBean.getStartRentPrice();
            String endRentPrice=requestBean.getEndRentPrice() == null ? "" : requestBean.getEndRentPrice();
            // The web page gets the city, the user's name, mobile and uid, the current filters and
            // the device id as query parameters.
            String url = "https://m.rental.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode() + "&customer_name=" +
                    mUserStorage.getNickNameForWeiTuo() + "&phone=" + mUserStorage.getMobile() + "&uid=" + mUserStorage.getUid()+
                    "&districtId="+districtId+"&bizCircleId="+bizCircleId+ "&rentalType="+rentalType
                    +"&startRentPrice="+startRentPrice+"&endRentPrice="+endRentPrice+"&deviceid="+GetDevicedIDUtil.getDevicedId();
            intent.putExtra("url", url);
            intent.putExtra("show_share_tag", false);
            startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_NeedRentHouse_click");
        } else if (view.getId()==R.id.iv_back){
            finish();
        }else if(view.getId()==R.id.pager_error_loadingAgain){
            // Retry hides the error page and starts again from page 1 with the current filters.
            page_network_error.setVisibility(View.GONE);
            refreshRecyclerView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or cancelled searches, leave the current location and
        // list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            locationIntentBean = (LocationIntentBean) data.getExtras().getSerializable("location");
            // As on the intent path at startup, the Gaode coordinates are converted to Baidu ones
            // before they go into the request.
            double[] lalo = LocalConvterUtil.gaoDeToBaidu(locationIntentBean.getLatitude(), locationIntentBean.getLongitude());
            requestBean.setLatitude("" + lalo[0]);
            requestBean.setLongitude("" + lalo[1]);
            // Only the location fields are replaced; rent, sort and more filters stay as they
            // were.
            requestBean.setRadius("" + locationIntentBean.getRadius());
            changeTextView(locationIntentBean.getTitle());
            mSwipeRefreshLayout.setRefreshing(true);
            // This fetch restarts from page 1 with isRefresh set so the result replaces the list.
            isRefresh = true;
            requestBean.setPage(1);
            findHousePresenter.getHouseInfo(requestBean);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy matches the register in initInjector and keeps the
        // bus from holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected int getLayoutView() {
        // The layout must contain dropDownMenu, tv_search, iv_map and iv_back, which
        // initUiAndListener looks up through $.
        return R.layout.activity_find_house_actvity;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected FindHousePresenter getChildPresenter() {
        // The base activity gets the injected presenter through this method.
        return findHousePresenter;
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    private void changeTextView(String title) {
        // The search box becomes a centered, transparent, non-clickable title with no icons, so
        // after a location is set it shows the place name and no longer responds to taps.
        tv_search.setClickable(false);
        tv_search.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        tv_search.setGravity(Gravity.CENTER);
        tv_search.setText(title);
        tv_search.setTextColor(ContextCompat.getColor(mContext, R.color.black_color));
        tv_search.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

}
