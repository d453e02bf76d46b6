/*
 * Shows houses on an AMap map around one location passed in through the intent extras, in one of
 * three modes chosen by the type extra: business, metro or metrostation. Setup parses the extras,
 * centres the camera and draws the base markers. After that, each finished camera change decides
 * from the zoom and the mode whether to ask the presenter for houses or for metro stations, and
 * the presenter callbacks redraw markers or fill the bottom popup. Every redraw clears the whole
 * map and then redraws the mode's base markers through clearOverlay. Tapping a house marker swaps
 * it for a highlighted copy and opens the popup, and flag_1 blocks further house requests while
 * that popup is open. Clicks pass through an around advice of AllClickSingleAspect before reaching
 * handleClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.FindTrafficHouseBean;
import com.android.businesslibrary.bean.findhouse.FindTrafficHouseDataBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.PremDataBean;
import com.github.mzule.activityrouter.annotation.Router;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopWindowMenu;
import wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopwinLayout;

/**
 * Description : 地图找房
 */
@IshangzuApi(openAnimation = 4, swipeback = false)
@Router("ishangzu://findhouse/map_house_project_activity")
public class MapHouseProjectActivity extends BaseActivity<NearbyFindHousePresenter> implements NearbyFindHouseView, View.OnClickListener, MapPopwinLayout.DismissLayout,MapPopWindowMenu.OnSelectListener {

    /**
     * Tag returned by getActivityTag.
     */
    private static final String TAG = "HouseSpecialMap_page";


    /**
     * Keys of the intent extras read in getExtra; each one falls back to an empty string when it
     * is absent.
     */
    private static final String EXTRA_TYPE = "type";                                // business / metro / metrostation
    /**
     * JSON array of location entries; only the first entry is used, as the own position and as the
     * metrostation marker.
     */
    private static final String EXTRA_LOCATION_LIST = "locationList";               // 商圈和非地铁地址
    private static final String EXTRA_CITY_CODE = "cityCode";                       // 城市代码
    private static final String EXTRA_TRAFFIC = "trafficIds";                       // 地铁地址
    private static final String EXTRA_BIZCIRCLE_ID = "bizCircleId";                 // 商圈地址
    /**
     * Sent as the search radius in metrostation mode; metro mode sends a fixed "1.5" instead.
     */
    private static final String EXTRA_RADIUS = "radius";                            // 范围圈大小

    // join point used by AllClickSingleAspect around onClick
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join point for execution of onClick(View); onClick combines it with the
     * target and the view into a fresh JoinPoint on each click, so it must exist before any click,
     * hence the static initializer.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MapHouseProjectActivity.java", MapHouseProjectActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.MapHouseProjectActivity",
                        "android.view.View", "view", "", "void"), 682);
    }

    /**
     * mType selects the mode in every switch; an unmatched value, including the empty default,
     * matches no case, so no camera move, base marker or request field is set.
     */
    private String mType;
    private String mLocationList;
    private String mCityCode;
    private String mTrafficId;
    private String mBizCircleId;
    private String mRadius;

    /**
     * 底部view
     */
    MapPopwinLayout mapPopwinLayout;
    /**
     * Loaded in initUiAndListener(); played when the bottom popup appears and when it hides.
     */
    Animation openAnim = null;
    Animation closeAnim = null;
    /**
     * True from a house marker click until dismiss(); while it is true getHouseData skips the
     * request, so the camera move started by the click does not reload and redraw the house
     * markers.
     */
    boolean flag_1 = false;

    /*popMenu*/
    MapPopWindowMenu popWindowMenu;

    /**
     * Map taken from mapview in initUiAndListener(Bundle); every marker and camera call goes
     * through it.
     */
    private AMap baiduMap = null;
    /**
     * Reused for every house request: the city code is set once in getExtra and the rest is filled
     * per mode in getHouseData, so values from an earlier call stay unless they are overwritten.
     */
    private FindHouseRequestBean requestBean = new FindHouseRequestBean();

    /**
     * Centre of the last finished camera change, sent as latitude and longitude in metro and
     * metrostation requests; all three positions start at the same fixed coordinate, which stays
     * when no location entry arrives.
     */
    private LatLng currentLatLng = new LatLng(30.253640, 120.173695);        // 地图中心点
    /**
     * Target of the locate button.
     */
    private LatLng locationLatLng = new LatLng(30.253640, 120.173695);       // 当前地址
    /**
     * Position of the first location entry, where the plain own-position marker is drawn.
     */
    private LatLng selfLatLng = new LatLng(30.253640, 120.173695);           // 当前地址
    /**
     * Zoom of the last finished camera change; it starts at 0, so a marker tap before any camera
     * change has finished takes the zoom-in branch.
     */
    private float currentZoom;

    /**
     * Threshold used as MapZoomLarge - 1: a zoom above 14 counts as close enough to load and
     * select houses.
     */
    private final float MapZoomLarge = 15;
    private final float MapZoomMedium = 13;
    private final float MapZoomSmall = 12;
    private final float MapZoomRadius = 3.0f;

    /**
     * Subtracted from a tapped marker's latitude, about 0.0001 degrees, so the camera centres
     * slightly south of the marker.
     */
    private double displacement = 0.000099999997f;


    @Inject
    UserStorage mUserStorage;
    @Inject
    NearbyFindHousePresenter nearbyFindHousePresenter;
    ImageView iv_map_menu;
    MapView mapview;

    NearbyCircleBean nearbyCircleBean;
    NearbyHouseBean nearbyHouseBean;
    /**
     * The highlighted house marker; it is reset in clearOverlay because clearing the map removes
     * it too.
     */
    private Marker premarKer;
    /**
     * Zoom used by the locate button; it starts at 15 and follows every finished camera change.
     */
    private float selectedZomm = MapZoomLarge;
    /**
     * Entries parsed from the locationList extra.
     */
    private List<HouseProjectBean.ObjBean.LocationListBean> mLocationListBeans = new ArrayList<>();
    /**
     * Last station list from getTrafficList, kept so that clearOverlay(1) can redraw the station
     * markers in metro mode.
     */
    private List<FindTrafficHouseDataBean> mFindTrafficHouseDataBeans = new ArrayList<>();


    /**
     * Set once non-empty house data arrives in the matching mode; in business and metrostation
     * mode it stops further house requests, and in metro mode it only stops the station request
     * while zoomed out.
     */
    private boolean businessHasData = false;
    private boolean metrostationHasData = false;
    private boolean metroHasData = false;



    public MapHouseProjectActivity() {
    }

    /**
     * Builds the Dagger component, which fills mUserStorage and nearbyFindHousePresenter;
     * getChildPresenter returns the presenter.
     */
    @Override
    public void initInjector() {
        DaggerFindHouseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this)).build().inject(this);

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        //打开时进入动画
        openAnim = AnimationUtils.loadAnimation(this, R.anim.activity_open);
        closeAnim = AnimationUtils.loadAnimation(this, R.anim.activity_close);
    }

    /**
     * Runs through OnClickAroundClosure once the aspect lets the click through. The locate branch
     * keeps the current zoom through selectedZomm rather than resetting it.
     */
    static final void handleClick(MapHouseProjectActivity activity, View v, JoinPoint point) {
        if (v.getId() == R.id.iv_map_back) {
            activity.finish();
        } else if (v.getId() == R.id.iv_map_location) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(activity.locationLatLng, activity.selectedZomm, 0, 0));
            activity.baiduMap.moveCamera(cameraUpdate);
        } else if (v.getId() == R.id.tv_cancel) {
            if(activity.popWindowMenu != null && activity.popWindowMenu.isShowing()){
                activity.popWindowMenu.dismiss();
            }

        }
    }

    /**
     * Wraps handleClick in an OnClickAroundClosure holding {activity, view, join point} and hands
     * it to aroundSingleClick, which decides whether the body runs; any Throwable, checked ones
     * included, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public void onClick(View v) {
        // 点击经 AllClickSingleAspect 过滤后再执行 handleClick
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new OnClickAroundClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Must run before initIntent, which reads mType and mLocationListBeans.
     */
    private void getExtra() {
        mType = getParamsFromActivity(EXTRA_TYPE, "");
        mLocationList = getParamsFromActivity(EXTRA_LOCATION_LIST, "");
        mCityCode = getParamsFromActivity(EXTRA_CITY_CODE, "");
        mTrafficId = getParamsFromActivity(EXTRA_TRAFFIC, "");
        mBizCircleId = getParamsFromActivity(EXTRA_BIZCIRCLE_ID, "");
        mRadius = getParamsFromActivity(EXTRA_RADIUS, "");

        // Gson maps the JSON array to entries, which are appended in order; an empty extra leaves
        // the list empty.
        if (StringUtils.isNotEmpty(mLocationList)) {
            Gson gson = new Gson();
            HouseProjectBean.ObjBean.LocationListBean locationListBeans[] = gson.fromJson(mLocationList, HouseProjectBean.ObjBean.LocationListBean[].class);
            if (locationListBeans != null && locationListBeans.length > 0) {
                for (int i = 0, len = locationListBeans.length; i < len; i++) {
                    mLocationListBeans.add(locationListBeans[i]);
                }
            }
        }
        requestBean.setCityCode(mCityCode);
    }

    /**
     * Order matters here: extras are read first, then mapview.onCreate runs before getMap, then
     * listeners are set, and last initIntent moves the camera.
     */
    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        System.gc();
        getExtra();

        iv_map_menu = (ImageView) $(R.id.iv_map_menu);
        $(R.id.iv_map_back).setOnClickListener(this);
        $(R.id.iv_map_location).setOnClickListener(this);
        mapPopwinLayout = (MapPopwinLayout) findViewById(R.id.mp_map);
        mapview = (MapView) findViewById(R.id.mapview_gaode);
        // The MapView needs onCreate with the saved state before its map is used; onResume,
        // onPause and onDestroy are forwarded to it below.
        mapview.onCreate(savedInstanceState);

        mapview.getMap().getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控件
        baiduMap = mapview.getMap();
        baiduMap.setOnMarkerClickListener(markClickListener);                       // 地图标点点击事件
        baiduMap.setOnCameraChangeListener(cameraChangeListener);                   // 改变地图状态
        // Any touch on the map closes the bottom popup and clears flag_1 through dismiss().
        baiduMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                dismiss();
            }
        });

        iv_map_menu.setVisibility(View.GONE);          //隐藏菜单


        initIntent();


    }

    /**
     * 根据类型初始化地图位置和标记
     */
    private void initIntent() {
        // Without entries, selfLatLng keeps the fixed default coordinate.
        if (mLocationListBeans.size() > 0) {
            selfLatLng = new LatLng(Double.valueOf(mLocationListBeans.get(0).getLatitude()), Double.valueOf(mLocationListBeans.get(0).getLongitude()));
        }

        if (getIntent() != null) {
            // Sets the starting markers and zoom for each mode. Business and metrostation start at
            // 15, above the threshold of 14, so a finished camera change there asks for houses.
            // Metro starts at 13, so it asks for stations until the user zooms past 14.
            switch (mType) {
                case "business":                                        // 商圈找特地地址
                    locationLatLng = selfLatLng;
                    currentLatLng = selfLatLng;
                    initCurrentOverlay();

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(selfLatLng, MapZoomLarge, 0, 0));
                    baiduMap.moveCamera(cameraUpdate);


                    break;
                case "metro":                                           // 地铁找房
                    locationLatLng = selfLatLng;
                    currentLatLng = selfLatLng;
                    initCurrentOverlay();

                    CameraUpdate cameraUpdate1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(selfLatLng, MapZoomMedium, 0, 0));
                    baiduMap.moveCamera(cameraUpdate1);
                    break;
                case "metrostation":
                    locationLatLng = selfLatLng;
                    currentLatLng = selfLatLng;
                    // Type 2 clears the map and draws the own-position marker, then adds the
                    // station marker at the same first entry.
                    showTrafficOverlay(null, 2);                             // 地铁站点

                    CameraUpdate cameraUpdate11 = CameraUpdateFactory.newCameraPosition(new CameraPosition(selfLatLng, MapZoomLarge, 0, 0));
                    baiduMap.moveCamera(cameraUpdate11);

                    break;
            }
        }
    }

    /**
     * Only the centre is kept here; the caller handles the zoom.
     */
    private void updateMapState(CameraPosition position) {
        LatLng mCenterLatLng = position.target;
        currentLatLng = mCenterLatLng;

    }

    @Override
    protected void onDestroy() {
        // Markers are cleared and the MapView destroyed before super.onDestroy. The fields are
        // then nulled, so presenter callbacks arriving later find null references, which
        // getNearByFloorList checks for.
        baiduMap.clear();
        mapview.onDestroy();
        mapview = null;
        nearbyHouseBean = null;
        nearbyCircleBean = null;
        requestBean = null;
        nearbyFindHousePresenter = null;
        mUserStorage = null;
        premarKer = null;
        mapPopwinLayout = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_map_find_house;
    }

    /**
     * Closes the menu first; the back action then hides the bottom popup if it is visible, or
     * finishes when it is hidden.
     */
    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                if(popWindowMenu != null && popWindowMenu.isShowing()){
                    popWindowMenu.dismiss();
                }

                if (mapPopwinLayout.getVisibility() == View.VISIBLE) {
                    mapPopwinLayout.hideView();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected NearbyFindHousePresenter getChildPresenter() {
        return nearbyFindHousePresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * type 1:  清楚小区标记，保留地铁标记
     * type 2:  清楚地铁标记， 清楚小区标记
     */
    private void clearOverlay(int type) {
        // Clearing the map removes every marker, so premarKer is reset and the base markers are
        // redrawn. Type 1 redraws the mode's own markers and type 2 only the own-position marker.
        // In metro mode type 1 calls showTrafficOverlay, which calls back with type 2; type 2
        // never calls showTrafficOverlay, so the calls end.
        if (baiduMap != null) {
            baiduMap.clear();
        }
        premarKer = null;

        if (type == 1) {
            switch (mType) {
                case "business":                                        // 商圈找特地地址
                    initCurrentOverlay();
                    break;
                case "metro":                                           // 地铁找房
                    // Draws stations from the last getTrafficList result; an empty or null list
                    // leaves only the own-position marker.
                    showTrafficOverlay(mFindTrafficHouseDataBeans, 1);                            // 地铁站点
                    break;
                case "metrostation":
                    showTrafficOverlay(null, 2);                            // 地铁站点
                    break;
            }

        } else if (type == 2) {
            initCurrentOverlay();
        }

    }

    /**
     * Plain default marker at selfLatLng with no attached object, so setRemark sends nothing for
     * it and a zoomed-in tap on it returns before any selection.
     */
    private void initCurrentOverlay() {

        MarkerOptions ooA = new MarkerOptions().position(selfLatLng).draggable(false);
        baiduMap.addMarker(ooA);
    }


    @Override
    public void getCircleList(Object object) {
    }

    @Override
    public void getAreaList(Object object) {
    }

    /**
     * The presenter's house result; the cast expects a NearbyHouseBean.
     */
    @Override
    public void getHouseList(Object object) {
        nearbyHouseBean = (NearbyHouseBean) object;
        showHouseOverlay();
        Log.e("执行一次", "getHouseList()");
    }

    /**
     * Both branches clear the map and redraw the base markers. With data, the mode's has-data flag
     * is set and one unselected house marker is added per PremDataBean; an empty result removes
     * earlier house markers.
     */
    private void showHouseOverlay() {
        if (nearbyHouseBean.getPremData() != null && nearbyHouseBean.getPremData().size() > 0) {

            switch (mType) {
                case "business":                                        // 商圈找特地地址
                    businessHasData = true;
                    break;
                case "metrostation":                                    // 地铁站点
                    metrostationHasData = true;
                    break;
                case "metro":                                           // 地铁找房
                    metroHasData = true;
                    break;
            }

            clearOverlay(1);
            for (int i = 0; i < nearbyHouseBean.getPremData().size(); i++) {
                PremDataBean premDataBean = nearbyHouseBean.getPremData().get(i);
                initNotSelectHouseMarker(premDataBean);
            }
        } else {
            clearOverlay(1);
        }
    }


    /**
     * Fills the bottom popup with the list for the selected house; the null check matters because
     * onDestroy nulls the layout.
     */
    @Override
    public void getNearByFloorList(Object object) {
        FindHouseBean findHouseBean = (FindHouseBean) object;
        if (mapPopwinLayout != null) {
            mapPopwinLayout.setData(findHouseBean.getData());
        }

    }

    @Override
    public void getTrafficList(Object object) {
        FindTrafficHouseBean findTrafficHouseBean = (FindTrafficHouseBean) object;
        if(findTrafficHouseBean!= null){
            // Stored so that later clearOverlay(1) calls can redraw the stations; a null result
            // leaves the map unchanged.
            mFindTrafficHouseDataBeans = findTrafficHouseBean.getObj();
            showTrafficOverlay(findTrafficHouseBean.getObj(), 1);
        }
    }

    /**
     * Draws only when type 1 has a non-empty list or type 2 has a location entry; otherwise it
     * just clears the map back to the own-position marker. Type 1 adds one marker per station
     * labelled with its name and house count, so a station with 12 houses reads "name(12)". Type 2
     * adds one marker for the first location entry, labelled with its station name. Each marker
     * carries its bean so setRemark can send the station name.
     */
    private void showTrafficOverlay(List<FindTrafficHouseDataBean> findTrafficHouseDataBeans, int type) {
        if ((type == 1 && findTrafficHouseDataBeans != null && findTrafficHouseDataBeans.size() > 0) || ((type == 2) && (mLocationListBeans.size() > 0))) {
            // Clears everything and redraws the own-position marker beneath the stations.
            clearOverlay(2);
            int len = 1;
            LatLng latLng = null;

            if (type == 1) {
                len = findTrafficHouseDataBeans.size();
            }

            for (int i = 0; i < len; i++) {
                LinearLayout layoutMarker = (LinearLayout) getLayoutInflater().inflate(R.layout.map_traffic_marker_layout, null);
                TextView tv_preName = (TextView) layoutMarker.findViewById(R.id.tv_marker_name);
                // Only type 1 replaces this empty bean; type 2 attaches the location entry
                // instead.
                FindTrafficHouseDataBean findTrafficHouseDataBean = new FindTrafficHouseDataBean();

                if (type == 1) {
                    findTrafficHouseDataBean = findTrafficHouseDataBeans.get(i);
                    latLng = new LatLng(Double.valueOf(findTrafficHouseDataBean.getGd_lat()), Double.valueOf(findTrafficHouseDataBean.getGd_lng()));
                    tv_preName.setText(findTrafficHouseDataBean.getStation_name() + "(" + findTrafficHouseDataBean.getHouse_num() + ")");
                } else if (type == 2) {
                    latLng = new LatLng(Double.valueOf(mLocationListBeans.get(0).getLatitude()), Double.valueOf(mLocationListBeans.get(0).getLongitude()));
                    tv_preName.setText(mLocationListBeans.get(0).getStation_name());
                }

                BitmapDescriptor bdViews = BitmapDescriptorFactory.fromView(layoutMarker);
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(bdViews)
                        .zIndex(5);

                Marker marker = baiduMap.addMarker(overlayOptions);
                if (type == 1) {
                    marker.setObject(findTrafficHouseDataBean);
                } else if (type == 2) {
                    marker.setObject(mLocationListBeans.get(0));
                }

            }
        } else {
            clearOverlay(2);
        }
    }

    /**
     * House coordinates (premDim, premLon) pass through this converter from the BAIDU coordinate
     * type before they are placed, while station and location coordinates are placed as given.
     */
    private LatLng coverToGaoDe(LatLng sourceLatLng) {

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        converter.coord(sourceLatLng);
        return converter.convert();
    }


    /**
     * Every tap is first reported through setRemark. Above zoom 14 a house marker is selected: the
     * previous selection is redrawn unselected and removed, and the camera animates to the tapped
     * marker. The tapped marker is then replaced by a highlighted copy kept in premarKer, and the
     * popup shows that house. At 14 or below, any tap only zooms to 15.
     */
    AMap.OnMarkerClickListener markClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {

            setRemark(marker);

            if (currentZoom > MapZoomLarge - 1) {
                // 只有小区标记可以选中，地铁站和当前位置标记不处理
                if (!(marker.getObject() instanceof PremDataBean)) {
                    return false;
                }
                // Skips the redraw when the already-selected marker is tapped again; that marker
                // is still replaced by a fresh highlighted copy below.
                if (premarKer != null && !premarKer.equals(marker)) {
                    PremDataBean hasClickedDataBean = (PremDataBean) premarKer.getObject();
                    initNotSelectHouseMarker(hasClickedDataBean);
                    premarKer.remove();
                }
                double la = marker.getPosition().latitude - displacement;
                double lo = marker.getPosition().longitude;
                LatLng pos = new LatLng(la, lo);
                baiduMap.animateCamera(CameraUpdateFactory.changeLatLng(pos));
                // Set before the animation finishes, so the camera-change handler it triggers
                // skips the house request.
                flag_1 = true;
                PremDataBean dataBean = (PremDataBean) marker.getObject();
                Marker updateMarker = initSelectHouseMarker(dataBean);
                marker.remove();
                premarKer = updateMarker;
                baiduMap.invalidate();
                // Animates only when the popup is hidden, so repeated taps just replace its
                // contents.
                if (mapPopwinLayout.getVisibility() == View.GONE) {
                    mapPopwinLayout.startAnimation(openAnim);
                }
                mapPopwinLayout.init(MapHouseProjectActivity.this, dataBean.getId(), nearbyFindHousePresenter, MapHouseProjectActivity.this, "");
                mapPopwinLayout.setNameAndCount(dataBean.getPremName(), dataBean.getHouseCount() + dataBean.getRoomCount() + "套");
            } else {
                baiduMap.moveCamera(CameraUpdateFactory.zoomTo(MapZoomLarge));
            }
            return false;
        }
    };

    //放大或缩小
    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        // Records the centre and zoom first. Above 14, metro mode always requests houses for the
        // new centre, while the other modes request them only until their first non-empty result.
        // At 14 or below, metro mode drops the house markers and redraws the stations. It requests
        // the station list while no house data has come and a traffic id is present. currentZoom
        // is updated last.
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

            updateMapState(cameraPosition);
            float zoom = cameraPosition.zoom;
            selectedZomm = zoom;
            Log.e("test", "******zoom=" + zoom +
                    "****rotate=");
            if (zoom > MapZoomLarge - 1) {
                if ("metro".equals(mType)) {
                    getHouseData();
                } else {
                    if (!metrostationHasData && !businessHasData) {
                        getHouseData();
                    }
                }
            } else if (zoom <= MapZoomLarge - 1) {
                if ("metro".equals(mType)) {
                    clearOverlay(1);
                    if (!metroHasData && StringUtils.isNotEmpty(mTrafficId)) {
                        nearbyFindHousePresenter.getTrafficList(mTrafficId);
                    }
                }
            }
            currentZoom = zoom;
        }
    };

    /**
     * Builds an unselected house marker. The name and count are drawn into a view that becomes a
     * bitmap icon, where the count is houses plus rooms, so 3 and 2 show "(5)". The bean is
     * attached for click handling.
     */
    private Marker initNotSelectHouseMarker(PremDataBean premDataBean) {
        LatLng latLng;
        latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));

        LinearLayout layoutMarker = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout, null);
        TextView tv_preName = (TextView) layoutMarker.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) layoutMarker.findViewById(R.id.tv_count);
        tv_preName.setText(premDataBean.getPremName());
        tv_count.setText("(" + (premDataBean.getHouseCount() + premDataBean.getRoomCount()) + ")");


        BitmapDescriptor bdViews = BitmapDescriptorFactory.fromView(layoutMarker);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bdViews)
                .zIndex(5);
        Marker marker = baiduMap.addMarker(overlayOptions);
        marker.setObject(premDataBean);

        return marker;
    }

    /**
     * Same as the unselected marker, but the layout is set selected and the text is white; the
     * caller removes the old marker.
     */
    private Marker initSelectHouseMarker(PremDataBean premDataBean) {
        LatLng latLng;
        latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));
        LinearLayout layoutMarker = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout, null);
        layoutMarker.setSelected(true);
        TextView tv_preName = (TextView) layoutMarker.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) layoutMarker.findViewById(R.id.tv_count);

        tv_preName.setText(premDataBean.getPremName());
        tv_count.setText("(" + (premDataBean.getHouseCount() + premDataBean.getRoomCount()) + ")");

        tv_preName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_count.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        BitmapDescriptor bdViews = BitmapDescriptorFactory.fromView(layoutMarker);

        MarkerOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bdViews)
                .zIndex(5);
        Marker marker = baiduMap.addMarker(overlayOptions);
        marker.setObject(premDataBean);

        return marker;
    }

    /**
     * For a non-null object at most one of the three casts succeeds; the others throw
     * ClassCastException, which is caught and printed. A null object casts to null in all three,
     * so nothing is sent. The first non-null bean decides the remark sent with the tap event.
     */
    private void setRemark(Marker marker) {
        PremDataBean hasClickedDataBean = null;
        HouseProjectBean.ObjBean.LocationListBean locationListBean = null;
        FindTrafficHouseDataBean findTrafficHouseDataBean = null;

        try {
            hasClickedDataBean = (PremDataBean) marker.getObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            locationListBean = (HouseProjectBean.ObjBean.LocationListBean) marker.getObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            findTrafficHouseDataBean = (FindTrafficHouseDataBean) marker.getObject();
        } catch (Exception e) {
            e.printStackTrace();
        }


        String remark = "";
        if (hasClickedDataBean != null) {
            remark += "小区名," + hasClickedDataBean.getPremName();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecialMap_Stamp_click", remark);
        } else if (locationListBean != null) {
            remark += "地铁站," + locationListBean.getStation_name();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecialMap_Stamp_click", remark);
        } else if (findTrafficHouseDataBean != null) {
            remark += "地铁站," + findTrafficHouseDataBean.getStation_name();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseSpecialMap_Stamp_click", remark);
        }

    }

    /**
     * Fills requestBean for the mode. Business sends the circle id; metro sends the traffic ids,
     * the current centre and a fixed radius of 1.5; metrostation sends the current centre and the
     * radius extra. Fields set earlier stay on the shared bean, and the request is skipped while a
     * house is selected.
     */
    private void getHouseData() {
        switch (mType) {
            case "business":                                        // 商圈找特地地址
                requestBean.setCircleId(mBizCircleId);
                break;
            case "metro":                                           // 地铁找房
                requestBean.setTrafficIds(mTrafficId);
                requestBean.setLatitude(currentLatLng.latitude + "");
                requestBean.setLongitude(currentLatLng.longitude + "");
                requestBean.setRadius("1.5");
                break;
            case "metrostation":                                    // 地铁站点
                requestBean.setLatitude(currentLatLng.latitude + "");
                requestBean.setLongitude(currentLatLng.longitude + "");
                requestBean.setRadius(mRadius);
                break;
        }

        if (!flag_1) {
            nearbyFindHousePresenter.getHouseList(requestBean);
        }
    }


    @Override
    public void getValue(Map<String, String> map) {

    }

    /**
     * Also the DismissLayout callback from the popup. Hides the popup with the close animation and
     * clears flag_1 so house requests run again; the highlighted marker stays on the map.
     */
    @Override
    public void dismiss() {
        if (mapPopwinLayout.getVisibility() == View.VISIBLE) {
            mapPopwinLayout.setVisibility(View.GONE);
            mapPopwinLayout.startAnimation(closeAnim);
        }
        flag_1 = false;
    }

    @Override
    public String getActivityTag() {
        return TAG;
    }

    /**
     * Casts to an unchecked type parameter so any Throwable can leave onClick without being
     * declared; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
