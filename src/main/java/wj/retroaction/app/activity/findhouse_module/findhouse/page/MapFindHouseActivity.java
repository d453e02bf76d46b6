/*
 * Shows rental listings on an AMap map at three detail tiers chosen by zoom: area clusters below
 * 12, circle clusters from 12 up to 15, and single premises at 15 or more. Each finished camera
 * move in cameraChangeListener stores the new center and asks nearbyFindHousePresenter for that
 * tier's data. The presenter answers through getAreaList, getCircleList or getHouseList, and these
 * redraw the markers after clearOverlay wipes the map and re-adds the self marker. Tapping a
 * marker either zooms into the next finer tier or, at premises zoom, swaps it for a selected
 * marker and opens mapPopwinLayout, while flag_1 holds back reloads until a map touch calls
 * dismiss. The start camera and the filters come from intent extras read in initIntent.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.GetDevicedIDUtil;
import com.android.baselibrary.util.SPUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.NearbyRequestCircleBean;
import com.android.businesslibrary.bean.findhouse.PremDataBean;
import com.android.businesslibrary.webview.WebNormalActivity;

import java.util.Map;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;
import wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopWindowMenu;
import wj.retroaction.app.activity.findhouse_module.findhouse.widget.MapPopwinLayout;

/**
 * 地图找房页面
 */
@IshangzuApi(openAnimation = 4, swipeback = false)
public class MapFindHouseActivity extends BaseActivity<NearbyFindHousePresenter> implements NearbyFindHouseView, View.OnClickListener, MapPopwinLayout.DismissLayout, MapPopWindowMenu.OnSelectListener {

    private static final String TAG = "HouseMap_page";

    /**
     * Supplied by the Dagger component built in initInjector; every data request in this class
     * goes through it, and getChildPresenter hands it to BaseActivity.
     */
    @Inject
    NearbyFindHousePresenter nearbyFindHousePresenter;

    @Inject
    UserStorage mUserStorage;

    /**
     * Latest area and circle results, set by the presenter callbacks. The marker click handler
     * nulls the bean of the tier it is leaving, and the area branch of cameraChangeListener
     * redraws a held non-empty nearbyAreaBean instead of requesting it again.
     */
    NearbyAreaBean nearbyAreaBean;
    NearbyCircleBean nearbyCircleBean;

    /**
     * Premises result for zoom 15 and above, read by showHouseOverlay.
     */
    NearbyHouseBean nearbyHouseBean;

    Animation openAnim = null;
    Animation closeAnim = null;

    MapView mapview;
    MapPopwinLayout mapPopwinLayout;
    MapPopWindowMenu popWindowMenu;

    //选中房源标注后为true，此时不再请求房源列表
    boolean flag_1 = false;

    /**
     * Map object of mapview, set in initUiAndListener(Bundle); every marker and camera call goes
     * through it.
     */
    private AMap baiduMap = null;

    /**
     * Premises query kept across camera moves: initIntent may set a rental or apartment type,
     * getValue sets or clears the filter fields, and each zoom-15 camera finish overwrites
     * latitude, longitude and radius before sending it.
     */
    private FindHouseRequestBean requestBean = new FindHouseRequestBean();

    //最终修改完成时的坐标
    private LatLng currentLatLng = new LatLng(30.25364, 120.173695);
    //定位的坐标（公司或自身）
    private LatLng locationLatLng = new LatLng(30.25364, 120.173695);
    //城市中心点坐标
    private LatLng cityLatLng = new LatLng(30.25364, 120.173695);
    //自身定位的坐标
    private LatLng selfLatLng = new LatLng(30.25364, 120.173695);


    /**
     * Default location icon; initCompanyOverlay replaces it with the company icon.
     */
    private BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location_big);
    /**
     * Zoom thresholds: 15 and above shows premises, 12 up to below 15 shows circles, below 12
     * shows areas; 13 is the zoom used after tapping an area.
     */
    private final float MapZoomLarge = 15.0f;
    private final float MapZoomMedium = 13.0f;
    private final float MapZoomSmall = 12.0f;
    /**
     * Search radius sent with premises queries as the string "1.5"; circle queries send "3.0"
     * instead.
     */
    private final float MapZoomRadius = 1.5f;
    /**
     * Entry mode from the intent extra cmdFrom, 0 when absent; with 100 or 110 a company marker is
     * also redrawn on each premises reload.
     */
    private int cmdFrom;
    /**
     * Latitude offset of about 0.0001 degrees subtracted when centering on a tapped premises
     * marker: a marker at 30.25364 gives a camera target near 30.25354, just south of it.
     */
    private double displacement = 0.00009999999747378752D;
    private String count;
    private String premId;
    /**
     * Zoom of the previous finished camera move, 0 before the first one. The marker click handler
     * picks its tier from it, and onCameraChangeFinish updates it only after its branches have
     * run.
     */
    private float currentZoom;
    /**
     * Zoom of the latest finished camera move, assigned at the start of onCameraChangeFinish; the
     * location button reuses it, so recentering keeps the current zoom.
     */
    private float selectedZomm = 15.0f;
    /**
     * Marker currently drawn in the selected style, or null; clearOverlay nulls it because
     * map.clear has already removed it.
     */
    private Marker premarKer;


    /**
     * Injects the presenter and user storage, then picks cityLatLng, which initIntent uses as the
     * camera target for cmdFrom 120.
     */
    @Override
    public void initInjector() {
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent()).findHouseModule(new FindHouseModule(this)).build().inject(this);
        initCityLatLng();
    }

    /**
     * Maps four known city codes to fixed centers; any other code leaves cityLatLng at its field
     * default.
     */
    private void initCityLatLng() {
        String cityCode = LocationManager.getCityCode();
        if (cityCode.equals("0571")) {
            cityLatLng = new LatLng(30.25364, 120.173695);
        } else if (cityCode.equals("021")) {
            cityLatLng = new LatLng(31.231241, 121.474775);
        } else if (cityCode.equals("025")) {
            cityLatLng = new LatLng(32.075995, 118.791393);
        } else if (cityCode.equals("0512")) {
            cityLatLng = new LatLng(31.302591, 120.602261);
        }
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Hides the toolbar; the layout's own back, location and menu buttons are wired in
        // initUiAndListener(Bundle).
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {
        // Open and close animations for mapPopwinLayout, used by the marker click handler and by
        // dismiss.
        this.openAnim = AnimationUtils.loadAnimation(this, R.anim.activity_open);
        this.closeAnim = AnimationUtils.loadAnimation(this, R.anim.activity_close);
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        System.gc();

        // All three buttons share onClick, which goes through the click aspect to handleClick and
        // is dispatched there by view id.
        $(R.id.iv_map_back).setOnClickListener(this);
        $(R.id.iv_map_location).setOnClickListener(this);
        $(R.id.iv_map_menu).setOnClickListener(this);

        mapPopwinLayout = (MapPopwinLayout) findViewById(R.id.mp_map);
        mapview = (MapView) findViewById(R.id.mapview_gaode);
        // MapView gets its onCreate before getMap is used; onResume, onPause and onDestroy are
        // forwarded from the matching activity callbacks.
        mapview.onCreate(savedInstanceState);
        mapview.getMap().getUiSettings().setZoomControlsEnabled(false);
        baiduMap = mapview.getMap();
        // Listeners are attached before initIntent moves the camera, so that first move is already
        // seen by cameraChangeListener and starts the first data request.
        baiduMap.setOnMarkerClickListener(markClickListener);
        baiduMap.setOnCameraChangeListener(cameraChangeListener);
        // The stored city code scopes every premises query.
        requestBean.setCityCode(LocationManager.getCityCode());
        // Any touch on the map closes the premises popup and clears flag_1, so the next zoom-15
        // camera finish reloads premises again.
        baiduMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                dismiss();
            }
        });

        initIntent();

        // sp_bubble defaults to true, so the tip shows until its close button stores false.
        boolean firstTimeUse = (Boolean) SPUtils.get("sp_bubble", true);
        if (firstTimeUse) {
            showTipsWidget();
        }
    }

    /**
     * Places the self marker, then picks the start camera from cmdFrom. With 100 or 110 the camera
     * centers on the intent coordinates at zoom 15 and a company marker is added; with 115 it
     * centers on the device location at zoom 15; with 120 the command filter is applied and the
     * city center is shown at zoom 11. Any other value leaves the camera where it is.
     */
    private void initIntent() {
        LatLng selfLocation = new LatLng(30.25364, 120.173695);

        // Falls back to the default coordinate when LocationManager has no current location.
        CurrentLocationBean currentLocation = LocationManager.getCurrentLocation();
        if (currentLocation != null) {
            selfLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        this.selfLatLng = selfLocation;
        this.initCurrentOverlay();

        // The target coordinate arrives as a serializable LocationIntentBean under
        // KEY_INTENT_ACTIVITY.
        LocationIntentBean locationIntentBean = (LocationIntentBean) getIntent().getExtras().getSerializable("KEY_INTENT_ACTIVITY");
        this.currentLatLng = new LatLng(locationIntentBean.getLatitude(), locationIntentBean.getLongitude());
        if (getIntent() != null) {
            this.cmdFrom = getIntent().getExtras().getInt("cmdFrom", 0);
            switch (this.cmdFrom) {
                // locationLatLng becomes the location button's target.
                case 100:
                    this.locationLatLng = this.currentLatLng;
                    this.initCompanyOverlay(this.currentLatLng);
                    CameraUpdate u = CameraUpdateFactory.newCameraPosition(new CameraPosition(this.currentLatLng, MapZoomLarge, 0.0f, 0.0f));
                    baiduMap.moveCamera(u);
                    break;
                case 110:

                    this.locationLatLng = this.currentLatLng;
                    this.initCompanyOverlay(this.currentLatLng);
                    CameraUpdate u0 = CameraUpdateFactory.newCameraPosition(new CameraPosition(this.currentLatLng, MapZoomLarge, 0.0f, 0.0f));
                    baiduMap.moveCamera(u0);

                    break;
                // Both the button target and the current center become the device location.
                case 115:
                    //重定位当前位置
                    this.locationLatLng = selfLocation;
                    this.currentLatLng = this.selfLatLng;
                    CameraUpdate u1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(this.selfLatLng, MapZoomLarge, 0.0f, 0.0f));
                    baiduMap.moveCamera(u1);

                    break;
                // command maps zhengzu to ENTIRE, hezu to SHARE and 0061005 to BRAND;
                // cameraChangeListener repeats the same mapping for circle and area queries.
                case 120:
                    this.command = getIntent().getExtras().getString("command", "");
                    if (StringUtils.isNotEmpty(this.command)) {
                        if (this.command.equals("zhengzu")) {
                            requestBean.setRentalType("ENTIRE");
                        } else if (this.command.equals("hezu")) {
                            requestBean.setRentalType("SHARE");
                        } else if (this.command.equals("0061005")) {
                            requestBean.setApartmentType("BRAND");
                        }
                    }

                    // Zoom 11 (MapZoomSmall minus 1) falls in the area tier; with currentZoom
                    // still 0, the camera finish requests the city's area list.
                    CameraUpdate u2 = CameraUpdateFactory.newCameraPosition(new CameraPosition(cityLatLng, MapZoomSmall - 1, 0.0f, 0.0f));
                    baiduMap.moveCamera(u2);

                    break;

            }
        }
    }

    private void initLocation(LatLng locationLatLng, float moveZoom) {
        requestBean.setLatitude("" + locationLatLng.latitude);
        requestBean.setLongitude("" + locationLatLng.longitude);
        requestBean.setRadius(MapZoomRadius + "");

        nearbyFindHousePresenter.getHouseList(requestBean);

    }

    //更新地图的最终坐标
    private void updateMapState(CameraPosition cameraposition) {

        // Keeps the camera center, so the next query and the tier branches use the point the user
        // panned to.
        LatLng mCenterLatLng = cameraposition.target;

        //地图中心点变化
        this.currentLatLng = mCenterLatLng;
    }

    /**
     * Clears the markers before destroying the MapView, then drops the references to beans, views
     * and injected objects.
     */
    @Override
    protected void onDestroy() {
        baiduMap.clear();
        mapview.onDestroy();
        mapview = null;
        nearbyAreaBean = null;
        nearbyCircleBean = null;
        nearbyHouseBean = null;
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

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT: //返回
                // Back first closes the popup menu if it is open, then either hides the visible
                // premises popup or finishes the activity.
                if (popWindowMenu != null && popWindowMenu.isShowing()) {
                    popWindowMenu.dismiss();
                }
                // 默认finish这个activity
                if (mapPopwinLayout.getVisibility() == View.VISIBLE) {
                    mapPopwinLayout.hideView();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected NearbyFindHousePresenter getChildPresenter() {
        return this.nearbyFindHousePresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps MapView's lifecycle in step with the activity.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    /**
     * map.clear removes every marker, the self marker included, so the self marker is re-added and
     * the selected-marker field is reset; every overlay redraw starts here.
     */
    private void clearOverlay() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
        premarKer = null;
        initCurrentOverlay();
    }

    // 添加自身位置标注
    private void initCurrentOverlay() {
        // Default-icon, non-draggable marker at selfLatLng.
        MarkerOptions ooA = new MarkerOptions().position(selfLatLng)
                .draggable(false);
        baiduMap.addMarker(ooA);
    }

    /**
     * Adds a company-icon marker at the given point and keeps that icon in bd.
     */
    private void initCompanyOverlay(LatLng currentLatLng) {
        bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_company_location);
        MarkerOptions ooA = new MarkerOptions().position(currentLatLng)
                .icon(bd)
                .draggable(false);
        baiduMap.addMarker(ooA);
    }

    /**
     * Presenter callback for circle data: stores it and redraws the circle markers.
     */
    @Override
    public void getCircleList(Object data) {
        nearbyCircleBean = (NearbyCircleBean) data;

        showCircleOverlay();
    }

    /**
     * Presenter callback for area data: stores it and redraws the area markers.
     */
    @Override
    public void getAreaList(Object data) {
        nearbyAreaBean = (NearbyAreaBean) data;

        showAreaOverlay();
    }

    /**
     * Presenter callback for premises data: stores it and redraws the premises markers.
     */
    @Override
    public void getHouseList(Object data) {

        nearbyHouseBean = (NearbyHouseBean) data;

        showHouseOverlay();
        Log.e("执行一次", "getHouseList()");

    }

    @Override
    public void getNearByFloorList(Object data) {
        // Presenter callback carrying listings for the popup; they are only set while
        // mapPopwinLayout is still non-null.
        FindHouseBean findHouseBean = (FindHouseBean) data;

        if (mapPopwinLayout != null) {
            mapPopwinLayout.setData(findHouseBean.getData());
        }
    }

    @Override
    public void getTrafficList(Object data) {
    }

    /**
     * Clears the map whether or not data came back, adds one unselected marker per premises, then
     * re-adds the company marker for cmdFrom 100 or 110 because clearOverlay removed it. An empty
     * result therefore leaves only the self marker and, in those modes, the company marker.
     */
    private void showHouseOverlay() {
        if (nearbyHouseBean.getPremData() != null && nearbyHouseBean.getPremData().size() > 0) {
            clearOverlay();

            for (int i = 0; i < nearbyHouseBean.getPremData().size(); i++) {
                PremDataBean premDataBean = nearbyHouseBean.getPremData().get(i);

                initNotSelectHouseMarker(premDataBean);
            }
        } else {
            clearOverlay();
        }
        if (cmdFrom == 100 || cmdFrom == 110) {
            this.initCompanyOverlay(locationLatLng);
        }
    }

    private void showAreaOverlay() {
        // Unlike the premises and circle redraws, an empty area result returns without clearing,
        // so the previous markers stay.
        if (nearbyAreaBean.getData() != null && nearbyAreaBean.getData().size() > 0) {
            clearOverlay();
            for (int i = 0; i < nearbyAreaBean.getData().size(); i++) {
                NearbyAreaBean.DataBean premDataBean = nearbyAreaBean.getData().get(i);

                // Area coordinates are converted from Baidu to AMap coordinates before placing the
                // marker.
                LatLng gaoDeLatLng = coverToGaoDe(new LatLng(premDataBean.getLat(), premDataBean.getLng()));

                // Each icon is a bitmap rendered from an inflated layout showing the name and, in
                // parentheses, the count, e.g. "(12)".
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);

                TextView tv_preName = (TextView) layout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) layout.findViewById(R.id.tv_count);

                tv_preName.setText(premDataBean.getName());
                tv_count.setText("(" + premDataBean.getNum() + ")");

                BitmapDescriptor icon = BitmapDescriptorFactory
                        .fromView(layout);
                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(gaoDeLatLng)
                        .icon(icon)
                        .zIndex(5);
                Marker marker = baiduMap.addMarker(overlayOptions);
                // The attached NearbyAreaBean.DataBean is what the click handler casts when
                // currentZoom is below 12.
                marker.setObject(premDataBean);
            }
        }
    }

    private void showCircleOverlay() {
        // Circle markers carry NearbyCircleBean.PremDataBean, which the click handler expects when
        // currentZoom is from 12 up to below 15.
        if (nearbyCircleBean.getPremData() != null && nearbyCircleBean.getPremData().size() > 0) {
            clearOverlay();
            for (int i = 0; i < nearbyCircleBean.getPremData().size(); i++) {
                NearbyCircleBean.PremDataBean premDataBean = nearbyCircleBean.getPremData().get(i);

                LatLng latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));

                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);

                TextView tv_preName = (TextView) layout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) layout.findViewById(R.id.tv_count);

                tv_preName.setText(premDataBean.getPremName());
                tv_count.setText("(" + premDataBean.getHouseCount() + ")");

                BitmapDescriptor icon = BitmapDescriptorFactory
                        .fromView(layout);

                MarkerOptions overlayOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(icon)
                        .zIndex(5);
                Marker marker = baiduMap.addMarker(overlayOptions);
                marker.setObject(premDataBean);
            }
        } else {
            // An empty circle result clears the map down to the self marker.
            clearOverlay();
        }
    }

    // 百度坐标转换成高德坐标
    private LatLng coverToGaoDe(LatLng sourceLatLng) {
        // AMap CoordinateConverter with source type BAIDU; returns the point in AMap's coordinate
        // system.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // 传入的待转换的源坐标
        converter.coord(sourceLatLng);
        // 执行转换操作
        return converter.convert();
    }

    /*
    *  房源未选中状态
    * */
    private Marker initNotSelectHouseMarker(PremDataBean premDataBean) {
        // Builds the normal look of a premises marker, used for fresh loads and to restore a
        // marker that was selected.
        LatLng gaoDeLatLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));

        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout, null);

        TextView tv_preName = (TextView) layout.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) layout.findViewById(R.id.tv_count);

        tv_preName.setText(premDataBean.getPremName());
        // The count adds houses and rooms: 3 houses and 4 rooms show "(7)".
        tv_count.setText("(" + (premDataBean.getHouseCount() + premDataBean.getRoomCount()) + ")");

        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromView(layout);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(gaoDeLatLng)
                .icon(icon)
                .zIndex(5);
        // The local name shadows the field, so the field premarKer is left unchanged here.
        Marker premarKer = baiduMap.addMarker(overlayOptions);
        premarKer.setObject(premDataBean);
        return premarKer;
    }

    /*
    *  房源选中状态
    * */
    private Marker initSelectHouseMarker(PremDataBean premDataBean) {
        // Builds the selected look of a premises marker; callers remove the unselected one
        // themselves.
        LatLng gaoDeLatLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));

        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout, null);

        // The layout is rendered in selected state with white texts, which sets it apart from the
        // unselected marker.
        layout.setSelected(true);

        TextView tv_preName = (TextView) layout.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) layout.findViewById(R.id.tv_count);

        tv_preName.setText(premDataBean.getPremName());
        tv_count.setText("(" + (premDataBean.getHouseCount() + premDataBean.getRoomCount()) + ")");

        tv_preName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_count.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(layout);
        MarkerOptions overlayOptions = new MarkerOptions()
                .position(gaoDeLatLng)
                .icon(icon)
                .zIndex(5);
        Marker marker = baiduMap.addMarker(overlayOptions);
        marker.setObject(premDataBean);
        return marker;
    }

    /**
     * Chooses behaviour by the tier of currentZoom, the zoom of the last finished camera move, and
     * casts the marker's attached object to that tier's bean type.
     */
    AMap.OnMarkerClickListener markClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(com.amap.api.maps2d.model.Marker marker) {

            Log.e("test", "********mark click=" + currentZoom);
            // At premises zoom only PremDataBean markers can be selected; the self and company
            // markers return at once.
            if (currentZoom >= MapZoomLarge) {
                if (!(marker.getObject() instanceof PremDataBean)) {
                    return false;
                }
                // Restores the previously selected marker by drawing an unselected copy from its
                // bean and removing the selected one; tapping the marker that is already selected
                // skips this.
                if (premarKer != null && !premarKer.equals(marker)) {
                    PremDataBean hasClickedDataBean = (PremDataBean) premarKer.getObject();
                    initNotSelectHouseMarker(hasClickedDataBean);
                    premarKer.remove();
                }

                // Centers the camera displacement degrees south of the tapped marker.
                double la = marker.getPosition().latitude - displacement;
                double lo = marker.getPosition().longitude;
                LatLng latLngSelect = new LatLng(la, lo);
                baiduMap.animateCamera(CameraUpdateFactory.changeLatLng(latLngSelect));
                // Set before the animation finishes, so the zoom-15 camera finish skips the
                // premises request that would otherwise wipe the selected marker through
                // clearOverlay.
                flag_1 = true;
                PremDataBean dataBean = (PremDataBean) marker.getObject();
                // Replaces the tapped marker with a selected copy and records that copy in the
                // field below.
                Marker premarKer = initSelectHouseMarker(dataBean);
                marker.remove();
                MapFindHouseActivity.this.premarKer = premarKer;
                baiduMap.invalidate();
                // The open animation plays only when the popup is hidden; init then loads this
                // premises' data into the popup with the current command filter.
                if (mapPopwinLayout.getVisibility() == View.GONE) {
                    mapPopwinLayout.startAnimation(openAnim);
                }
                mapPopwinLayout.init(MapFindHouseActivity.this, dataBean.getId(), nearbyFindHousePresenter, MapFindHouseActivity.this,command);
                mapPopwinLayout.setNameAndCount(dataBean.getPremName(), "" + (dataBean.getHouseCount() + dataBean.getRoomCount()) + "套");
            } else if (currentZoom < MapZoomLarge && currentZoom >= MapZoomSmall) {

                // Circle tier: jumps to zoom 15 on the circle's center, and the camera finish then
                // requests premises there.
                NearbyCircleBean.PremDataBean dataBean = (NearbyCircleBean.PremDataBean) marker.getObject();
                if (dataBean != null) {
                    CameraUpdate mapStatusUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(dataBean.getPremDim(), dataBean.getPremLon()), MapZoomLarge, 0, 0));
                    nearbyHouseBean = null;
                    currentLatLng = new LatLng(dataBean.getPremDim(), dataBean.getPremLon());
                    baiduMap.moveCamera(mapStatusUpdate);
                } else {
                    // A marker without circle data just zooms to 15 in place.
                    baiduMap.moveCamera(CameraUpdateFactory.zoomTo(MapZoomLarge));
                }
            } else if (currentZoom < MapZoomSmall) {
                // Area tier: zooms to 13 on the area center, which lands in the circle tier.
                NearbyAreaBean.DataBean dataBean = (NearbyAreaBean.DataBean) marker.getObject();

                if (dataBean != null) {
                    CameraUpdate mapStatusUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(dataBean.getLat(), dataBean.getLng()), MapZoomMedium, 0, 0));
                    nearbyCircleBean = null;
                    baiduMap.moveCamera(mapStatusUpdate);
                } else {
                    baiduMap.moveCamera(CameraUpdateFactory.zoomTo(MapZoomMedium));
                }
            }
            // Returns false on every path.
            return false;
        }
    };


    /**
     * Only finished moves matter here; onCameraChange is left empty.
     */
    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

            //地图移动,当前坐标更新
            MapFindHouseActivity.this.updateMapState(cameraPosition);
            // selectedZomm takes the new zoom at once, while currentZoom keeps the previous one
            // until the end.
            float zoom = cameraPosition.zoom;
            selectedZomm = zoom;
            Log.e("test", "******zoom=" + zoom + "****rotate=");

            // Premises tier: the center and radius in requestBean are refreshed every time, but a
            // request is sent only while no premises is selected.
            if (zoom >= MapZoomLarge) {  //地图缩放等级到15级，请求房源
                requestBean.setLatitude(currentLatLng.latitude + "");
                requestBean.setLongitude(currentLatLng.longitude + "");
                requestBean.setRadius(MapZoomRadius + "");


                if (!flag_1) {
                    nearbyFindHousePresenter.getHouseList(requestBean);
                }
            } else if (zoom < MapZoomLarge && zoom >= MapZoomSmall) {

                // Circle tier: always requests, with a fixed 3.0 radius around the center and the
                // command filter.
                NearbyRequestCircleBean nearbyRequestCircleBean = new NearbyRequestCircleBean();
                nearbyRequestCircleBean.setLongitude("" + currentLatLng.longitude);
                nearbyRequestCircleBean.setLatitude("" + currentLatLng.latitude);
                nearbyRequestCircleBean.setRadius("3.0");
                if (StringUtils.isNotEmpty(command)) {
                    if (command.equals("zhengzu")) {
                        nearbyRequestCircleBean.setRentalType("ENTIRE");
                    } else if (command.equals("hezu")) {
                        nearbyRequestCircleBean.setRentalType("SHARE");
                    } else if (command.equals("0061005")) {
                        nearbyRequestCircleBean.setApartmentType("BRAND");
                    }
                }

                nearbyFindHousePresenter.getCircleList(nearbyRequestCircleBean);

            } else if (zoom < MapZoomSmall && currentZoom >= MapZoomSmall || currentZoom == 0) {
                // The area query uses only the city code and type 0, so a held non-empty result is
                // redrawn instead of requested again.
                if (nearbyAreaBean == null
                        || nearbyAreaBean.getData() == null
                        || nearbyAreaBean.getData().size() <= 0) {
                    NearbyRequestCircleBean nearbyRequestCircleBean = new NearbyRequestCircleBean();
                    nearbyRequestCircleBean.setCityCode(LocationManager.getCityCode());
                    nearbyRequestCircleBean.setType("0");
                    if (StringUtils.isNotEmpty(command)) {
                        if (command.equals("zhengzu")) {
                            nearbyRequestCircleBean.setRentalType("ENTIRE");
                        } else if (command.equals("hezu")) {
                            nearbyRequestCircleBean.setRentalType("SHARE");
                        } else if (command.equals("0061005")) {
                            nearbyRequestCircleBean.setApartmentType("BRAND");
                        }
                    }

                    nearbyFindHousePresenter.getAreaList(nearbyRequestCircleBean);
                } else {
                    showAreaOverlay();
                }
            }
            // Set last, so the tests above compare against the previous zoom.
            currentZoom = zoom;
        }
    };

    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initTipView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Body of the activity's onClick, run by the closure once the click aspect proceeds; it is
     * dispatched by view id.
     */
    static final void handleClick(MapFindHouseActivity activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_map_back) {
            activity.finish();
        } else if (view.getId() == R.id.iv_map_location) {

            // Recenters on locationLatLng at the latest zoom; locationLatLng keeps its field
            // default unless cmdFrom was 100, 110 or 115.
            CameraUpdate u1 = CameraUpdateFactory.newCameraPosition(new CameraPosition(activity.locationLatLng, activity.selectedZomm, 0f, 0f));
            activity.baiduMap.moveCamera(u1);
        } else if (view.getId() == R.id.iv_map_menu) {

            // Opens a web page with city and user details in its query string and sharing hidden,
            // then logs an analytics click event.
            Intent intent = new Intent(activity.mContext, WebNormalActivity.class);
            String url = "https://m.househunt.example/" + LocationManager.getCityNameForAbbr() + "/app/rentinghouse/?city_code=" + LocationManager.getCityCode() + "&customer_name=" + activity.mUserStorage.getNickNameForWeiTuo() + "&phone=" + activity.mUserStorage.getMobile() + "&uid=" + activity.mUserStorage.getUid() + "&deviceid=" + GetDevicedIDUtil.getDevicedId();
            intent.putExtra("url", url);
            intent.putExtra("show_share_tag", false);
            activity.startActivity(intent);
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMap_NeedRentHouse_click");
        } else if (view.getId() == R.id.tv_cancel) {

            // Closes the popup menu when it is showing.
            if (activity.popWindowMenu != null && activity.popWindowMenu.isShowing()) {
                activity.popWindowMenu.dismiss();
            }
        }

    }

    /**
     * 设置筛选条件返回的参数
     *
     * @param data
     */
    @Override
    public void getValue(Map<String, String> data) {
        // A null or empty map clears all six filter fields, and keys missing from a non-empty map
        // also become null through Map.get. No request is sent here; the next premises-tier camera
        // finish uses the new filters.
        if (data != null && data.size() > 0) {
            requestBean.setRoomNum(data.get("roomNum"));
            requestBean.setRoomNumHigher(data.get("roomNumHigher"));
            requestBean.setFitmentType(data.get("fitmentType"));
            requestBean.setApartmentType(data.get("apartmentType"));
            requestBean.setTags(data.get("tags"));
            requestBean.setDirection(data.get("direction"));
        } else {
            requestBean.setRoomNum(null);
            requestBean.setRoomNumHigher(null);
            requestBean.setFitmentType(null);
            requestBean.setApartmentType(null);
            requestBean.setDirection(null);
            requestBean.setTags(null);
        }
    }


    private void resetMarker(Marker marker) {
        PremDataBean dataBean = (PremDataBean) marker.getObject();
        initNotSelectHouseMarker(dataBean);
        if (premarKer != null) {
            premarKer.remove();
        }
        premarKer = null;
        baiduMap.invalidate();
    }

    /**
     * 隐藏房源弹出布局
     */
    @Override
    public void dismiss() {
        // Hides the popup with the close animation; flag_1 is cleared even when the popup was
        // already hidden.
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

    private void initTipView() {
    }

    /**
     * 显示tips
     */
    private void showTipsWidget() {
        // The close button uses MapFindHouseActivity$5, which stores false under sp_bubble and
        // hides this view.
        findViewById(R.id.rl_tips).setVisibility(View.VISIBLE);
        findViewById(R.id.tips_close).setOnClickListener(new MapFindHouseActivity$5(this));
    }

    /**
     * Static join-point descriptor for this class's onClick, built once in the static block below
     * and shared by every call.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        Factory factory = new Factory("MapFindHouseActivity.java", MapFindHouseActivity.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.MapFindHouseActivity", "android.view.View", "view", "", "void"), 719);
    }

    @Override
    public void onClick(View view) {
        try {
            // Wraps the click as an AspectJ join point and hands a closure to
            // AllClickSingleAspect's around advice; handleClick runs only if the advice proceeds.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick(new MapFindHouseActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The erased, unchecked cast lets checked exceptions pass without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    /**
     * Filter keyword from the intent extra command, set only for cmdFrom 120; otherwise it stays
     * empty and the isNotEmpty checks skip it. It is also passed to the premises popup.
     */
    String command = "";
}
