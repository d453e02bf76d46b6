/*
 * Shows rental listings near a location on an AMap 2D map. On creation the map view is set up, the
 * stored current location is marked, and the target point and cmdFrom mode from the intent set the
 * camera and fill a FindHouseRequestBean that the injected presenter sends. Results come back
 * through the NearbyFindHouseView callbacks. Each item becomes a text-bubble marker once its
 * coordinates are converted from Baidu to AMap form. Tapping a house marker swaps it for a
 * highlighted copy and restores the one highlighted before, which is tracked in premarKer. The
 * activity forwards its own lifecycle calls to the MapView.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.businessbean.CurrentLocationBean;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.LocationServiceGaoDe;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.LocationIntentBean;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.PremDataBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;
import wj.retroaction.app.activity.findhouse_module.R;

/**
 * Describe: 附近找房-地图找房（高德）
 */
@IshangzuApi(openAnimation = 4, swipeback = false)
public class NearByFindHouseGaoDeActivity extends BaseActivity<NearbyFindHousePresenter> implements NearbyFindHouseView {
    private final String TAG = "NearbyFindHouseActivity";
    RecyclerView recyclerview;
    MapView mapview;

    /**
     * Filled by the component built in initInjector; it must be set before initIntent calls
     * getHouseList, so injection has to run before initUiAndListener(Bundle).
     */
    @Inject
    NearbyFindHousePresenter nearbyFindHousePresenter;

    /**
     * The AMap taken from mapview; every marker, camera move and listener goes through it. It
     * stays null until initUiAndListener(Bundle) runs.
     */
    private AMap baiduMap = null;
    private Marker mCurrentMarker = null;

    private List<Marker> markerCircleList = new ArrayList<>();
    private List<Marker> markerHouseList = new ArrayList<>();
    private List<Marker> markerAreaList = new ArrayList<>();

    NearbyCircleBean nearbyCircleBean;
    NearbyAreaBean nearbyAreaBean;
    NearbyHouseBean nearbyHouseBean;

    /**
     * Query sent to the presenter, with every value held as a string: the city code is set in
     * initUiAndListener, and the coordinates and radius in initLocation.
     */
    private FindHouseRequestBean requestBean = new FindHouseRequestBean();
    /**
     * Starts at a fixed point. initIntent replaces it with the stored current location, and each
     * finished camera move replaces it with the map centre; initCurrentOverlay places its marker
     * here.
     */
    private LatLng currentLatLng = new LatLng(30.25364, 120.173695);
    private LocationServiceGaoDe locationService;
    private float currentZoom;
    /**
     * Mode read from the intent extra cmdFrom. Only 100 and 110 send a request; any other value,
     * including the default 0, leaves the map without results.
     */
    private int cmdFrom;
    private BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location_big);

    @Override
    public void initInjector() {
        // Builds the find-house component with this activity passed to the module, then injects
        // the presenter field; nothing that uses nearbyFindHousePresenter may run before this.
        DaggerFindHouseComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .findHouseModule(new FindHouseModule(this))
                .build()
                .inject(this);


    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        // Hides the base toolbar for this full-map screen.
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        recyclerview = $(R.id.recyclerview);

        //获取地图控件引用
        mapview = (MapView) findViewById(R.id.mapview_gaode);
        // MapView needs onCreate with the saved state before getMap is used, so this call comes
        // first.
        mapview.onCreate(savedInstanceState);
        mapview.getMap().getUiSettings().setZoomControlsEnabled(false);
        baiduMap = mapview.getMap();


        // Both listeners are attached before initIntent adds markers and moves the camera.
        baiduMap.setOnMarkerClickListener(markClickListener);
        baiduMap.setOnCameraChangeListener(cameraChangeListener);
        // The city code must be on the request before initIntent sends it.
        requestBean.setCityCode(LocationManager.getCityCode());
        initIntent();





    }

    private void initIntent() {
        // The stored location replaces the default centre before initCurrentOverlay uses it, so
        // the user's marker lands there; it is not passed through coverToGaoDe.
        CurrentLocationBean currentLocationBean = LocationManager.getCurrentLocation();
        LatLng latLng = new LatLng(currentLocationBean.getLatitude(), currentLocationBean.getLongitude());
        currentLatLng = latLng;
        initCurrentOverlay();
       // The target point and radius from the caller are used as given, without Baidu conversion.
       LocationIntentBean locationIntentBean = (LocationIntentBean) getIntent().getExtras().getSerializable("KEY_INTENT_ACTIVITY");
        LatLng companyLatLng = new LatLng(locationIntentBean.getLatitude(), locationIntentBean.getLongitude());
        if (getIntent() != null) {
            cmdFrom = getIntent().getExtras().getInt("cmdFrom", 0);
            // Example: cmdFrom 100 with an intent radius of 3 marks the company point and requests
            // houses within radius "3.0"; 110 requests with radius 10 and adds no company marker;
            // any other value does neither.
            switch (cmdFrom) {
                case 100:
                    initCompanyOverlay(companyLatLng);
                    initLocation(companyLatLng, locationIntentBean.getRadius());
                    break;
                case 110:
                    initLocation(companyLatLng, 10);
                    break;
            }
        }
    }

    private void initLocation(LatLng latLngLocation, double radius) {
        // CameraPosition(target, zoom 16, tilt 0, bearing 0) centres the map on the point, flat
        // and north-up.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngLocation, 16, 0, 0));
        baiduMap.moveCamera(cameraUpdate);
        // The bean takes strings. Concatenating with "" gives Java's double text, so 30.25364
        // becomes "30.25364" and a radius of 10 becomes "10.0".
        requestBean.setLatitude("" + latLngLocation.latitude);
        requestBean.setLongitude("" + latLngLocation.longitude);
        requestBean.setRadius("" + radius);
        // Results are handled by the getHouseList view callback, which draws the house markers.
        nearbyFindHousePresenter.getHouseList(requestBean);


    }


    /**
     * 记录地图中心点
     */
    private void updateMapState(CameraPosition cameraPosition) {
        LatLng mCenterLatLng = cameraPosition.target;

        // Only the stored centre changes; panning or zooming sends no new request.
        currentLatLng = mCenterLatLng;

    }


    /**
     * Handles taps. Only markers whose object is a PremDataBean, as set by the two house marker
     * builders, change state; circle and area markers carry other bean types.
     */
    AMap.OnMarkerClickListener markClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true marks the tap as handled, so AMap does not run its default reaction
            // to a marker tap.
            if (!(marker.getObject() instanceof PremDataBean)) {
                return true;
            }
            // Restores the previous selection: its bean gets a fresh unselected marker and the
            // highlighted one is removed. Tapping the selected marker again skips this step, and
            // it is simply rebuilt as highlighted.
            if (premarKer != null && !premarKer.equals(marker)) {
                PremDataBean hasClickedDataBean = (PremDataBean) premarKer.getObject();
                initNotSelectHouseMarker(hasClickedDataBean);
                premarKer.remove();
            }
            // Only markers carrying a PremDataBean via setObject reach this point; other markers
            // are ignored above.
            PremDataBean dataBean = (PremDataBean) marker.getObject();
            // The highlighted marker is added before the tapped one is removed. premarKer then
            // points at it so the next tap can undo it.
            Marker selectedMarker = initSelectHouseMarker(dataBean);
            marker.remove();
            premarKer = selectedMarker;
            // Forces a redraw so the swapped markers show at once.
            baiduMap.invalidate();
            return true;
        }
    };

    AMap.OnMyLocationChangeListener changeLocation = new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {

        }
    };


    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Runs once the camera has stopped, storing its centre.
            updateMapState(cameraPosition);
            Log.e("test", "**************cameraPosition=" + cameraPosition);
        }
    };

    @Override
    protected void onDestroy() {
        // MapView must get the activity's destroy, pause and resume calls to manage its own
        // rendering and memory.
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_nearby_find_house_gaode;
    }

    @Override
    protected void onTitleClickListen(TitleBuilder.TitleButton clicked) {
        // Only the left button is handled; it closes the screen.
        switch (clicked) {
            case LEFT:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapview.onPause ()，实现地图生命周期管理
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapview.onResume ()，实现地图生命周期管理
        mapview.onResume();
    }

    /**
     * 清除所有Overlay
     *
     */

    private void clearOverlay() {
        // Removes every marker from the map, including premarKer's and the location markers.
        baiduMap.clear();
        mCurrentMarker = null;
    }

    /**
     * 重新添加Overlay
     *
     */
    private void resetOverlay(LatLng latLng) {
        initCurrentOverlay();

    }

    /**
     * 初始化当前地址覆盖物位置
     */
    private void initCurrentOverlay() {
        Log.e("test", "Start initOverlay");
        // Uses the default marker icon at currentLatLng; the returned marker is not kept.
        MarkerOptions markerOptions = new MarkerOptions().position(currentLatLng).draggable(false);
        baiduMap.addMarker(markerOptions);
    }


    private void initCompanyOverlay(LatLng latLng) {
        Log.e("test", "Start initOverlay");
        bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_company_location);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(false);
        // The company point is placed as given, without coordinate conversion.
        baiduMap.addMarker(markerOptions);


    }

    @Override
    public void getCircleList(Object object) {
        // The presenter's result arrives as Object and is cast to this view's bean type; any other
        // type throws ClassCastException.
        nearbyCircleBean = (NearbyCircleBean) object;
        showCircleOverlay();
    }

    @Override
    public void getAreaList(Object object) {
        nearbyAreaBean = (NearbyAreaBean) object;
        showAreaOverlay();
    }

    @Override
    public void getHouseList(Object object) {
        // Draws on top of the existing markers. Nothing is removed first, so repeated results add
        // more markers.
        nearbyHouseBean = (NearbyHouseBean) object;
        showHouseOverlay();
    }

    @Override
    public void getNearByFloorList(Object object) {

    }

    @Override
    public void getTrafficList(Object object) {

    }


    /**
     * 显示小区
     */
    private void showHouseOverlay() {
        // Null or empty data draws nothing; otherwise each item gets an unselected house marker.
        if (nearbyHouseBean.getPremData() != null && nearbyHouseBean.getPremData().size() > 0) {
            for (int i = 0; i < nearbyHouseBean.getPremData().size(); i++) {
                PremDataBean premDataBean = nearbyHouseBean.getPremData().get(i);
                initNotSelectHouseMarker(premDataBean);

            }
        }
    }

    /**
     * 显示区域
     */
    private void showAreaOverlay() {
        if (nearbyAreaBean.getData() != null && nearbyAreaBean.getData().size() > 0) {
            for (int i = 0; i < nearbyAreaBean.getData().size(); i++) {
                NearbyAreaBean.DataBean premDataBean = nearbyAreaBean.getData().get(i);
                // Server coordinates are treated as Baidu and converted before placement.
                LatLng latLng = coverToGaoDe(new LatLng(premDataBean.getLat(), premDataBean.getLng()));
                // Inflated without a parent only so that fromView can render it into a bitmap; it
                // never joins the view tree.
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);
                TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
                tv_preName.setText(premDataBean.getName());
                // The count is wrapped in brackets, so 12 shows as "(12)".
                tv_count.setText("(" + premDataBean.getNum() + ")");
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
                MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
                Marker marker = baiduMap.addMarker(overlayOptions);
                // The attached bean is what markClickListener checks when the marker is tapped.
                marker.setObject(premDataBean);
            }
        }
    }

    /**
     * 显示城市
     */
    private void showCircleOverlay() {
        if (nearbyCircleBean.getPremData() != null && nearbyCircleBean.getPremData().size() > 0) {
            for (int i = 0; i < nearbyCircleBean.getPremData().size(); i++) {
                NearbyCircleBean.PremDataBean premDataBean = nearbyCircleBean.getPremData().get(i);
                // premDim is used as latitude and premLon as longitude, then converted from Baidu
                // to AMap coordinates.
                LatLng latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);
                TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
                tv_preName.setText(premDataBean.getPremName());
                tv_count.setText("(" + premDataBean.getHouseCount() + ")");
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
                MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
                Marker marker = baiduMap.addMarker(overlayOptions);
                marker.setObject(premDataBean);
            }
        }

    }

    /**
     * The house marker now shown as selected, or null before the first tap on a house marker.
     */
    private Marker premarKer;

    /**
     * 百度坐标转成高德坐标
     */
    private LatLng coverToGaoDe(LatLng sourceLatLng) {
        // A new converter on each call. from(BAIDU) marks the input as Baidu coordinates, so
        // convert returns the same point in AMap's system.
        CoordinateConverter converter = new CoordinateConverter();
// 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BAIDU);
// sourceLatLng待转换坐标点

        converter.coord(sourceLatLng);
// 执行转换操作
        return converter.convert();
    }

    /**
     * Builds the normal house bubble and adds it at zIndex 5, the same level as circle and area
     * markers. The caller decides whether to keep the returned marker.
     */
    private Marker initNotSelectHouseMarker(PremDataBean premDataBean) {
        LatLng latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout
                , null);
        TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
        tv_preName.setText(premDataBean.getPremName());
        tv_count.setText("(" + premDataBean.getHouseCount() + ")");
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
        MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
        Marker marker = baiduMap.addMarker(overlayOptions);
        marker.setObject(premDataBean);
        return marker;
    }

    /**
     * Same as initNotSelectHouseMarker, except that the layout is marked selected and its text is
     * white, which gives the highlighted bubble.
     */
    private Marker initSelectHouseMarker(PremDataBean premDataBean) {
        LatLng latLng = coverToGaoDe(new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon()));
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout
                , null);
        // The selected state lets selector drawables in the layout show their highlighted form; it
        // must be set before fromView captures the bitmap.
        linearLayout.setSelected(true);

        TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
        TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
        tv_preName.setText(premDataBean.getPremName());
        tv_count.setText("(" + premDataBean.getHouseCount() + ")");
        tv_preName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_count.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
        MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
        Marker marker = baiduMap.addMarker(overlayOptions);
        marker.setObject(premDataBean);
        return marker;
    }
}
