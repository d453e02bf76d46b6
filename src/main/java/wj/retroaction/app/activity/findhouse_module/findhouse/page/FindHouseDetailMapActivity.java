/*
 * Shows a house's position on an AMap map, searches nearby points of interest by category, and
 * hands navigation off to an installed map app. initUiAndListener reads the house coordinates and
 * name from the launching intent and centres the map on the house. It then starts the location
 * service behind a location-permission aspect and builds the navigation menu from the map apps it
 * finds. Checking a radio button starts an asynchronous POI search around the house, and the
 * callback redraws the markers, using mCurrentPosition to pick the icon. The recover button and
 * the location callback share flagScroll and the self and current coordinates to decide where the
 * camera goes next.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import activity.app.retroaction.wj.listpopwindow.ListPopWindowFromBottom;
import activity.app.retroaction.wj.listpopwindow.PopBean;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.baselibrary.AppCommon;
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.LogUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.LocationServiceGaoDe;
import com.android.businesslibrary.aop.CheckPermissionAspect;
import com.android.businesslibrary.util.LocalConvterUtil;
import com.example.aop.annotation.Permission;
import com.example.aop.utils.MPermissionUtils;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.msg.MsgTypeEnum;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.findhouse_module.R;

/**
 *
 * 位置及周边地图
 */
@IshangzuApi(openAnimation = 4)
public class FindHouseDetailMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMap.InfoWindowAdapter, ListPopWindowFromBottom.OnPopItemClickListener, ListPopWindowFromBottom.OnBottomTextviewClickListener {

    private MapView mapView;
    private RadioGroup rg_contain;
    private AMap aMap;
    private String city;
    private ImageView iv_map_location;//定位图标

    private PoiResult poiResult; // poi返回的结果
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private List<PoiItem> poiItems;// poi数据

    /**
     * Indexes match the values 0 to 6 that onRadioButtonClick stores in mCurrentPosition; the
     * array supplies the category name for the "nothing found" tip.
     */
    private String menuString[] = {"公交站", "地铁", "美食", "便利店", "健身", "教育", "医院"};

    /**
     * Both values come from the intent extras and fall back to 0.0 when an extra is absent.
     */
    double longitude, latitude;//房屋经度和纬度
    /**
     * These stay at 0 until the first successful location fix; the checks elsewhere for both being
     * above 0 treat that as "no fix yet".
     */
    double selflongitude, selflatitude;//自己经度和纬度

    /**
     * Set to the house at start-up and to whichever point the recover button moves to; the
     * location callback compares it with the house coordinates to choose the button icon.
     */
    double currentlongitude ,currentlatitude ;//当前地图中点的经纬度


    /**
     * Set before each search starts, so onPoiSearched and showOverlay read the category that
     * issued it; -1 means no category is selected.
     */
    int mCurrentPosition = -1;//当前地图点击内容

    /**
     * Becomes true once the user drags the map or after gotoSelf, and false after gotToHouse;
     * RecoverClickListener uses it to choose the house as the target, and otherwise the device's
     * own position.
     */
    boolean flagScroll = false;//地图是否拖动,默认为false

    private int mDownX;
    private int mDownY = 0;

    private String housename = "";

    /**
     * Filled once by initBottomPopMenu with one entry per installed map app; popup positions index
     * into this list.
     */
    List<PopBean> pops = new ArrayList<>();
    ListPopWindowFromBottom popWindow;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_find_house_detail_map;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        switch (clicked) {
            case LEFT:
                finish();
                break;
            case RIGHT:
                // An empty list means none of the three checked navigation apps is installed.
                if (pops.size() > 0) {
                    showBottomMenu(mTitleBuilder.getRightImageView(), pops);
                } else {
                    showTopTip("您暂无安装导航工具", R.mipmap.icon_warning);
                }
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_Navigation_click");
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter getChildPresenter() {
        return null;
    }


    @Override
    public void initInjector() {

    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        mTitleBuilder.setLeftDrawable(R.mipmap.icon_title_back_black).setMiddleTitleText("位置及周边").setRightText("导航");
    }

    @Override
    public void initUiAndListener() {
        mapView = findViewById(R.id.map_detail);
        rg_contain = findViewById(R.id.rg_contain);
        iv_map_location = findViewById(R.id.iv_map_location);
        rg_contain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                onRadioButtonClick(checkedId);
            }
        });
        initMap();
        Intent intent = getIntent();
        // housename may be null if the extra is missing; it is placed into the navigation URLs as
        // is.
        housename = intent.getStringExtra("housename");
        longitude = intent.getDoubleExtra("Longitude", 0.0);
        latitude = intent.getDoubleExtra("Latitude", 0.0);
        // The current point starts at the house, so the location callback can later offer the "go
        // to self" icon.
        currentlongitude = longitude;
        currentlatitude = latitude;
        // This needs aMap from initMap. At this point no fix exists yet, so the recover button
        // icon is cleared.
        gotToHouse();


        // Passed to every PoiSearch.Query as its city.
        city = LocationManager.getCityCode();
        //高德定位
        locationService = new LocationServiceGaoDe(getApplicationContext());
        //注册监听
        locationService.registerListener(mAMapLocationListener);
        // locationService must be assigned above first, because the permitted body calls
        // locationService.start() on it.
        getPermissions();

        iv_map_location.setOnClickListener(new RecoverClickListener(this));


        initMap();

        initBottomPopMenu();
    }

    /**
     * Each installed app adds one entry, so the menu has zero to three items; onPopItemClick
     * dispatches on the title text, not the position.
     */
    private void initBottomPopMenu() {
        if (AppCommon.isAvilible(mContext, "com.baidu.BaiduMap")) {
            pops.add(new PopBean("使用百度地图导航", false));
        }
        if (AppCommon.isAvilible(mContext, "com.autonavi.minimap")) {
            pops.add(new PopBean("使用高德地图导航", false));
        }
        if (AppCommon.isAvilible(mContext, "com.google.android.apps.maps")) {
            pops.add(new PopBean("使用谷歌地图导航", false));
        }
    }
    /**
     * A new popup is built on every tap; this activity serves as both the item listener and the
     * cancel listener.
     */
    private void showBottomMenu(View view, List<PopBean> pops) {
        popWindow = new ListPopWindowFromBottom(mContext, this, this, view, pops, "取消", "请选择地图");
        popWindow.showAtLocation(this.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Registers the marker-click, camera and info-window handlers, and hides the zoom buttons
     * while leaving gestures enabled.
     */
    private void initMap() {
        mapView.onCreate(new Bundle());
        mapView.setEnabled(true);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(markClickListener);//点击标记
        aMap.setOnCameraChangeListener(cameraChangeListener);//拖动地图
        aMap.setInfoWindowAdapter(this);//点击弹出气泡的适配器
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setAllGesturesEnabled(true);//设置地图可以移动
        uiSettings.setZoomControlsEnabled(false);// 设置是否允许显示缩放按钮

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    // Any drag marks the map as moved and switches the button to the "back to
                    // house" icon, which tells the next recover click to return to the house.
                    case MotionEvent.ACTION_MOVE:
                        flagScroll = true;
                        iv_map_location.setImageResource(R.drawable.icon_house_detail_reset_house_selector);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    //房屋位置
    final void gotToHouse() {
        // The camera is centred first and then zoomed to level 15 in a separate update. The house
        // marker is added without clearing existing markers.
        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        aMap.moveCamera(cameraUpdate);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        addHouseMarkerToMap(longitude, latitude, R.mipmap.icon_house_location);
        // Resetting the flag makes the next recover click go to the device's own position, but
        // only if a fix exists, which is why the icon is shown only when both self coordinates are
        // above 0.
        flagScroll = false;
        if (selflatitude > 0 && selflongitude > 0) {
            iv_map_location.setImageResource(R.drawable.icon_house_detail_reset_self_selector);
        } else {
            iv_map_location.setImageResource(0);
        }
    }

    //自己的位置
    final void gotoSelf() {
        // Same centre-then-zoom sequence as gotToHouse. Setting flagScroll to true here makes the
        // next recover click return to the house.
        LatLng latLng = new LatLng(selflatitude, selflongitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLng);
        aMap.moveCamera(cameraUpdate);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        addHouseMarkerToMap(selflongitude, selflatitude, R.mipmap.icon_map_self);
        flagScroll = true;
        iv_map_location.setImageResource(R.drawable.icon_house_detail_reset_house_selector);
    }

    /**
     * Used for POI markers only; the title set here is what getInfoWindow shows in the bubble.
     */
    private void addMarkerToMap(double longitude, double latitude, int resourceId, String title) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId));
        markerOptions.draggable(false);
        Marker marker = aMap.addMarker(markerOptions);
        marker.setTitle(title);
        marker.showInfoWindow();
    }

    //地图标记
    private void addHouseMarkerToMap(double longitude, double latitude, int resourceId) {
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(resourceId));
        markerOptions.draggable(false);
        Marker marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume and pause calls to manage its own drawing.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed; the null check covers the case
        // where initUiAndListener never assigned the service.
        if (locationService != null) {
            locationService.stop();
        }
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }

    /**
     * Maps the checked button to a category index, search keyword and AMap type. Every search is
     * centred on the house, not on the current map centre. The loading dialog shown here is hidden
     * in onPoiSearched, and the analytics event is sent on every call, with an empty label when no
     * branch matches.
     */
    private void onRadioButtonClick(@IdRes int id) {
        showDialogLoading();
        String gaClick ="";
        if (id == R.id.tv_bus) {
            mCurrentPosition = 0;
            doSearchQuery("公交站", "交通设施服务", latitude, longitude);
            gaClick = "公交站";
        } else if (id == R.id.tv_metro) {
            mCurrentPosition = 1;
            doSearchQuery("地铁站", "交通设施服务", latitude, longitude);
            gaClick = "地铁站";
        } else if (id == R.id.tv_food) {
            mCurrentPosition = 2;
            doSearchQuery("美食", "餐饮服务", latitude, longitude);
            gaClick = "美食";
        } else if (id == R.id.tv_shop) {
            mCurrentPosition = 3;
            doSearchQuery("便利店", "购物服务", latitude, longitude);
            gaClick = "便利店";
        } else if (id == R.id.tv_sport) {
            mCurrentPosition = 4;
            doSearchQuery("健身", "体育休闲服务", latitude, longitude);
            gaClick = "健身";
        } else if (id == R.id.tv_edu) {
            mCurrentPosition = 5;
            doSearchQuery("教育", "科教文化服务", latitude, longitude);
            gaClick = "教育";
        } else if (id == R.id.tv_hospital) {
            mCurrentPosition = 6;
            doSearchQuery("医院", "医疗保健服务", latitude, longitude);
            gaClick = "医院";
        }
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_Ambitus_click", gaClick);
    }


    /**
     * 开始POI查询
     */
    protected void doSearchQuery(String keyword, String deep_type, double latitude, double longitude) {

        // Only page 0 is requested, with at most 20 items, inside a 1000 m circle around the given
        // point. The query is kept in a field so the callback can recognise its own results.
        int currentPage = 0;// 第一页开始搜索
        query = new PoiSearch.Query(keyword, deep_type, city);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        // A new PoiSearch is built on each call, with this activity as its listener.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000, true));// 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideDialogLoading();
        // The branches treat 1000 as success and log 27 and 32 as network and key errors; any
        // other code is logged with its value.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Only a result for the latest query is drawn; a late reply for an earlier
                // category tap is dropped, after the dialog has already been hidden.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {

                        showOverlay();

                    } else {
                        // With an empty result, the previous category's markers are still removed,
                        // leaving only the house and self markers.
                        clearOverlay();
                        showTopTip("附近没有找到" + menuString[mCurrentPosition], R.mipmap.icon_warning);


                    }
                }
            } else {
                Logger.d("无结果");
            }
        } else if (rCode == 27) {
            Logger.e("error_network");
        } else if (rCode == 32) {
            Logger.e("error_key");
        } else {
            Logger.e("error_other：" + rCode);
        }
    }


    /**
     * Clears first, then adds one titled marker per POI with the icon for mCurrentPosition; an
     * index outside 0 to 6 adds none.
     */
    private synchronized void showOverlay() {
        clearOverlay();
        for (int i = 0; i < poiItems.size(); i++) {
            PoiItem poiitem = poiItems.get(i);
            LatLonPoint latpoint = poiitem.getLatLonPoint();

            switch (mCurrentPosition) {
                case 0:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_bus, poiitem.getTitle());
                    break;
                case 1:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_metro, poiitem.getTitle());
                    break;
                case 2:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_food, poiitem.getTitle());
                    break;
                case 3:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_shop, poiitem.getTitle());
                    break;
                case 4:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_sport, poiitem.getTitle());
                    break;
                case 5:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_edu, poiitem.getTitle());
                    break;
                case 6:
                    addMarkerToMap(latpoint.getLongitude(), latpoint.getLatitude(), R.mipmap.icon_map_hospital, poiitem.getTitle());
                    break;

                default:
                    break;
            }


        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * aMap.clear() removes every marker, so the house and self markers are added back afterwards.
     * The self marker is added even before a fix, at the 0,0 default.
     */
    final void clearOverlay() {
        if (aMap != null) {
            aMap.clear();
        }
        addHouseMarkerToMap(longitude, latitude, R.mipmap.icon_house_location);
        addHouseMarkerToMap(selflongitude, selflatitude, R.mipmap.icon_map_self);
    }

    /**
     * Casts each child of rg_contain to RadioButton, so the group must contain only radio buttons.
     */
    final void resetBottomMenu() {
        for (int i = 0; i < rg_contain.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) rg_contain.getChildAt(i);
            radioButton.setChecked(false);
        }

    }



    private LocationServiceGaoDe locationService;//高德定位的service

    /**
     * Filled by the first getPermissions call through a reflective lookup and reused by later
     * calls.
     */
    private static Annotation permissionAnnotation;
    private static JoinPoint.StaticPart getPermissionsJoinPoint;

    static {
        // Builds the static join point for getPermissions once, when the class loads.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FindHouseDetailMapActivity.java", FindHouseDetailMapActivity.class);
        getPermissionsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPermissions", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseDetailMapActivity", "", "", "", "void"), 512);
    }

    //权限通过后开始定位
    static final void getPermissionsAroundBody(FindHouseDetailMapActivity activity, JoinPoint joinPoint) {
        // Runs only when the permission aspect proceeds, so location starts only after it lets the
        // call through.
        activity.locationService.start();
    }

    //地图获取权限，由权限切面包裹执行
    @Permission({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION})
    public void getPermissions() {
        // Packs this activity and its join point into a GetPermissionsClosure, then passes that
        // closure and the method's @Permission annotation to the aspect's around advice, which may
        // run getPermissionsAroundBody. Any throwable is rethrown without being wrapped.
        try {
            JoinPoint joinPoint = Factory.makeJP(getPermissionsJoinPoint, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = new Object[]{this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GetPermissionsClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                annotation = FindHouseDetailMapActivity.class.getDeclaredMethod("getPermissions").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //重写该方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The grant results go to MPermissionUtils as well as to the base class.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 counts as success. The service is stopped after the first fix, so
            // the self position is taken only once per screen.
            if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                Log.e("定位成功", aMapLocation.getCity());
                //定位后关闭
                locationService.stop();
                selflatitude = aMapLocation.getLatitude();
                selflongitude = aMapLocation.getLongitude();
                addHouseMarkerToMap(selflongitude, selflatitude, R.mipmap.icon_map_self);
                // The icon changes to "go to self" only while the current point is still the
                // house, for example not after the user has already jumped to self.
                if (currentlatitude == latitude && currentlongitude == longitude) {
                    iv_map_location.setImageResource(R.drawable.icon_house_detail_reset_self_selector);
                }

            }
        }
    };

    //标记点击
    AMap.OnMarkerClickListener markClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true marks the click as handled, so only the info window shown here and
            // the analytics event follow.
            marker.showInfoWindow();
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_AmbitusPoint_click");
            return true;
        }
    };

    //地图移动回调
    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {


        }

    };

    /**
     * A fresh bubble view is inflated on each call. Because it is never null, AMap uses it in
     * place of getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.house_detail_map_mark_layout, null);
        TextView tv_marker = infoContent.findViewById(R.id.tv_marker);
        tv_marker.setText(marker.getTitle());
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Dispatches on the selected title's wording rather than its position. The Google branch
     * builds its intent inline and limits it to the Google Maps package, showing a tip if it
     * cannot be started.
     */
    @Override
    public void onPopItemClick(View view, int position) {
        LogUtils.e("test","****************position="+position);
        if (StringUtils.isNotEmpty(pops.get(position).getTitle())) {
            if (pops.get(position).getTitle().contains("百度")) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_NavigationChoose_click", "使用百度地图导航");
                openBaiduMapToGuide();
            } else if (pops.get(position).getTitle().contains("高德")) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_NavigationChoose_click", "使用高德地图导航");
                openGaodeMapToGuide();
            } else if (pops.get(position).getTitle().contains("谷歌")) {
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_NavigationChoose_click", "使用谷歌地图导航");
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+ MsgTypeEnum.location+","+MsgTypeEnum.location+", + Sydney +Australia");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                try
                {
                    mContext.startActivity(mapIntent);
                }
                catch(ActivityNotFoundException ex)
                {
                    showTopTip("您暂无安装谷歌地图", R.mipmap.icon_warning);
                }

            }
        }
    }

    /**
     * 打开百度地图去导航，并传入目的地
     */
    private void openBaiduMapToGuide() {
        // Converts the house's AMap coordinates to Baidu coordinates first. The URL places
        // bdLatLon[1] before bdLatLon[0] after "latlng:", matching the helper's
        // longitude-then-latitude argument order.
        Intent intent = new Intent();
        //高德坐标转换为百度坐标
        double[] bdLatLon = LocalConvterUtil.gaoDeToBaidu(longitude, latitude);
        String url = "baidumap://map/direction?destination=name:" + housename + "|latlng:" + bdLatLon[1] + "," + bdLatLon[0] + "&mode=driving&sy=3&index=0&target=1";
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        try {
            startActivity(intent); //启动调用
        } catch (ActivityNotFoundException e) {
            showTopTip("您暂无安装百度地图", R.mipmap.icon_warning);
        }



    }


    /**
     * 打开高德地图应用
     */
    private void openGaodeMapToGuide() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            // Routes from the device fix to the house. Both are AMap coordinates, so unlike the
            // Baidu branch no conversion is done.
            String url = "androidamap://route?sourceApplication=amap&slat=" + selflatitude + "&slon=" + selflongitude + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + housename + "&dev=0&t=0";
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }catch (ActivityNotFoundException e) {
            showTopTip("您暂无安装高德地图", R.mipmap.icon_warning);
        }
    }

    /**
     * 用浏览器打开高德地图网页导航
     */
    private void openBrowserToGuide() {
        // Builds an AMap web navigation URL with the destination as latitude, longitude and house
        // name.
        String url = "http://uri.amap.com/navigation?to=" + latitude + "," + longitude + "," + housename + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * 取消导航
     */
    @Override
    public void onBottomClick() {
        // Cancelling the navigation menu only sends an analytics event.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_NavigationCancel_click");
    }

    @Override
    public String getActivityTag() {
        return "HouseMapDetails_page";
    }

    //不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
