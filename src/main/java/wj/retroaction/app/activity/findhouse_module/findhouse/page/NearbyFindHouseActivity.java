/*
 * Shows a Baidu map of rentals near the user and changes which markers are drawn as the zoom level
 * moves between bands. Once location permission is granted, LocationService fixes recenter the map
 * at zoom 16. Each settled map change that crosses into a new band clears the map and draws
 * markers for that band: house markers at 16 and above, circle markers from 13 to below 16, area
 * markers below 13. Each band draws from a cached bean when it has items, and the circle and area
 * bands otherwise ask the injected presenter. The presenter answers through the
 * NearbyFindHouseView callbacks, which cache the bean and draw it, while currentZoom and
 * currentLatLng are shared by the listeners and the overlay code.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.baselibrary.base.BaseActivity;
import com.android.baselibrary.base.standard.IshangzuApi;
import com.android.baselibrary.widget.title.TitleBuilder;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.LocationService;
import com.android.businesslibrary.bean.findhouse.NearbyAreaBean;
import com.android.businesslibrary.bean.findhouse.NearbyCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyHouseBean;
import com.android.businesslibrary.bean.findhouse.NearbyRequestCircleBean;
import com.android.businesslibrary.bean.findhouse.NearbyRequestHouseBean;
import com.android.businesslibrary.bean.findhouse.PremDataBean;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.DaggerFindHouseComponent;
import wj.retroaction.app.activity.findhouse_module.findhouse.ioc.FindHouseModule;
import wj.retroaction.app.activity.findhouse_module.findhouse.presenter.NearbyFindHousePresenter;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.NearbyFindHouseView;
import wj.retroaction.app.activity.findhouse_module.R;

@IshangzuApi(swipeback = false, openAnimation = 4)
public class NearbyFindHouseActivity extends BaseActivity<NearbyFindHousePresenter> implements NearbyFindHouseView {
    private final String TAG = "NearbyFindHouseActivity";
    RecyclerView recyclerview;
    MapView mapview;
    @Inject
    NearbyFindHousePresenter nearbyFindHousePresenter;

    private BaiduMap baiduMap = null;
    /**
     * Starts at 0f, so a first settled zoom below 13 matches no band branch. The zoom-16 location
     * fix is what first enters a band (16 against 0 takes the house branch).
     */
    private float currentZoom;
    /**
     * Holds the marker for the user's position, which initOverlay replaces after the map is
     * cleared.
     */
    private Marker mCurrentMarker = null;
    private LocationService locationService;
    private List<OverlayOptions> markerCircleList = new ArrayList<>();
    private List<OverlayOptions> markerHouseList = new ArrayList<>();
    private List<OverlayOptions> markerAreaList = new ArrayList<>();
    /**
     * Fallback center for the location marker and house requests until a location fix or
     * updateMapState overwrites it.
     */
    private LatLng currentLatLng = new LatLng(30.253640, 120.173695);

    @Override
    public void initInjector() {
        // Builds the component from the application component and a FindHouseModule bound to this
        // view, then inject assigns nearbyFindHousePresenter. The zoom listener calls that field,
        // which stays null until this runs.
        DaggerFindHouseComponent.builder().applicationComponent(getApplicationComponent()).findHouseModule(new FindHouseModule(this)).build().inject(this);
    }

    @Override
    public void initToolBar(TitleBuilder mTitleBuilder) {
        setToolBarVisible(View.GONE);
    }

    @Override
    public void initUiAndListener() {

    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        recyclerview = (RecyclerView) $(R.id.recyclerview);
        mapview = (MapView) findViewById(R.id.mapview);
        // Hides the map's built-in zoom buttons.
        mapview.showZoomControls(false);
        baiduMap = mapview.getMap();
        // Returning false leaves each marker click unconsumed.
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                Log.e("test", "*****click marker****currentZoom=" + currentZoom);
                if (currentZoom >= 16) {

                } else if (currentZoom < 16 && currentZoom >= 13) {
                } else if (currentZoom < 13) {
                }
                return false;
            }
        });
        // Location tracking starts only from onRequestPermissionsResult, after the user answers
        // this request.
        getPermissions();

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                float zoom = mapStatus.zoom;
                float rotate = mapStatus.rotate;

                Log.e("test", "******zoom=" + zoom + "****rotate=" + rotate);
                //判断级别是否不同
                if (zoom != currentZoom) {

                    if (zoom >= 16 && currentZoom < 16) {
                        // clear() removes every overlay, including the location marker, which is
                        // why initOverlay re-adds it at the end of each branch.
                        baiduMap.clear();
                        // A cached house bean with items is redrawn without a request. These null
                        // and size checks matter because showHouseOverlay dereferences the bean
                        // directly.
                        if (nearbyHouseBean!=null&&nearbyHouseBean.getPremData()!=null&&nearbyHouseBean.getPremData().size()>0){
                            showHouseOverlay();
                        }else {
                            // Builds a house request for the located city, centred on
                            // currentLatLng with a radius of 1.5.
                            NearbyRequestHouseBean nearbyRequestHouseBean=new NearbyRequestHouseBean();
                            nearbyRequestHouseBean.setCityCode(LocationManager.getCityCode());
                            nearbyRequestHouseBean.setLatitude(currentLatLng.latitude);
                            nearbyRequestHouseBean.setLongitude(currentLatLng.longitude);
                            nearbyRequestHouseBean.setRadius(1.5f);
                        }

                        initOverlay(zoom);

                    } else if (zoom < 16 && zoom >= 13 && (currentZoom >= 16 || currentZoom < 13)) {
                        // Circle band entry, reached either by zooming out from 16 or more or by
                        // zooming in from below 13.
                        baiduMap.clear();

                        if (nearbyCircleBean!=null&&nearbyCircleBean.getPremData()!=null&&nearbyCircleBean.getPremData().size()>0){
                            showCircleOverlay();
                        }else {
                            // Asks for circles of type "1" in the city, priced from "100" to
                            // "10000". The reply comes back through getCircleList, which caches
                            // the bean and draws it.
                            NearbyRequestCircleBean nearbyRequestCircleBean=new NearbyRequestCircleBean();
                            nearbyRequestCircleBean.setCityCode(LocationManager.getCityCode());
                            nearbyRequestCircleBean.setType("1");
                            nearbyRequestCircleBean.setStartRentPrice("100");
                            nearbyRequestCircleBean.setEndRentPrice("10000");
                            nearbyFindHousePresenter.getCircleList(nearbyRequestCircleBean);
                        }

                        initOverlay(zoom);

                    } else if (zoom < 13 && (currentZoom >= 13)) {
                        // Area band entry, only from 13 or above. Because currentZoom starts at 0,
                        // zooming out before any fix never lands here.
                        baiduMap.clear();

                        if (nearbyAreaBean!=null&&nearbyAreaBean.getData()!=null&&nearbyAreaBean.getData().size()>0){
                            showAreaOverlay();
                        }else {
                            // Area data reuses the circle request class with type "0", and the
                            // reply arrives in getAreaList.
                            NearbyRequestCircleBean nearbyRequestCircleBean=new NearbyRequestCircleBean();
                            nearbyRequestCircleBean.setCityCode(LocationManager.getCityCode());
                            nearbyRequestCircleBean.setType("0");

                            nearbyFindHousePresenter.getAreaList(nearbyRequestCircleBean);
                        }

                        initOverlay(zoom);

                    }

                    // currentZoom changes only when the zoom itself changes, so pans and rotations
                    // alone leave the band logic idle.
                    currentZoom = zoom;
                }

            }

        });
    }

    /**
     * Stores the map's centre in currentLatLng, where later location markers and house requests
     * read it.
     */
    private void updateMapState(MapStatus status) {
        // 当前地图中心点
        LatLng mCenterLatLng = status.target;
        currentLatLng = mCenterLatLng;
    }

    @Override
    protected void onDestroy() {
        // locationService exists only after permission was granted, hence the null check. Stopping
        // it ends fixes before the map view is destroyed.
        if (locationService != null) {
            locationService.stop();
        }
        mapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_nearby_find_house;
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
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause and resume on to the map view.
        mapview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    private void clearOverlay() {
        // clear() has already removed the marker from the map, so the stale reference is dropped
        // as well.
        baiduMap.clear();
        mCurrentMarker = null;
    }

    private void resetOverlay(LatLng latLng) {
        // The latLng argument is not read. initOverlay places the marker at currentLatLng, which
        // the location listener sets to that same point first, and zoom 16 selects the big icon.
        initOverlay(16);
    }

    /**
     * Starts as the big icon and is reassigned on every initOverlay call.
     */
    private BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location_big);

    /**
     * 添加定位图标
     */
    private void initOverlay(float zoom) {

        Log.e("test", "Start initOverlay");
        // Icon size follows the zoom band: big from 16 up, small below.
        if (zoom >= 16) {
            bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location_big);
        } else {
            bd = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location_small);
        }
        // add marker overlay
        OverlayOptions ooA = new MarkerOptions().position(currentLatLng).icon(bd)
                .draggable(false);
        // The cast to Marker holds because the options passed are MarkerOptions.
        mCurrentMarker = (Marker) (baiduMap.addOverlay(ooA));
    }

    /**
     * Caches of the last presenter replies, null until the first answer and never reset.
     * Re-entering a band redraws from these instead of requesting again.
     */
    NearbyCircleBean nearbyCircleBean;
    NearbyAreaBean nearbyAreaBean;
    NearbyHouseBean nearbyHouseBean;
    @Override
    public void getCircleList(Object object) {
        // The presenter must pass a NearbyCircleBean, or this cast throws ClassCastException. The
        // bean is stored before drawing so later band changes can reuse it.
        nearbyCircleBean= (NearbyCircleBean) object;
        showCircleOverlay();
    }

    @Override
    public void getAreaList(Object object) {
        // Same pattern for areas: cache the NearbyAreaBean, then draw it.
        nearbyAreaBean= (NearbyAreaBean) object;
        showAreaOverlay();
    }

    @Override
    public void getHouseList(Object object) {
        // Same pattern for houses: cache the NearbyHouseBean, then draw it.
        nearbyHouseBean= (NearbyHouseBean) object;
        showHouseOverlay();
    }

    @Override
    public void getNearByFloorList(Object object) {

    }

    @Override
    public void getTrafficList(Object object) {

    }

    /**
     * Needs nearbyHouseBean to be non-null. For each item, the name and "(count)" go into an
     * inflated layout, fromView turns it into a bitmap, and the marker is placed at the item's
     * position with zIndex 5. The item is attached as extra info under "premDataBean". Nothing is
     * cleared first, because band entry clears the map.
     */
    private void showHouseOverlay(){
        if (nearbyHouseBean.getPremData() != null && nearbyHouseBean.getPremData().size() > 0) {
            for (int i = 0; i < nearbyHouseBean.getPremData().size(); i++) {
                PremDataBean premDataBean = nearbyHouseBean.getPremData().get(i);
                // getPremDim supplies the latitude and getPremLon the longitude, matching LatLng's
                // (latitude, longitude) order.
                LatLng latLng = new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon());
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_house_mark_layout, null);
                TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
                tv_preName.setText(premDataBean.getPremName());
                tv_count.setText("(" + premDataBean.getHouseCount() + ")");
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
                Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                Bundle bundle=new Bundle();
                bundle.putSerializable("premDataBean",premDataBean);
                marker.setExtraInfo(bundle);
            }
        }
    }

    /**
     * Same drawing as showHouseOverlay, but for area items with name, num, lat and lng, on the
     * circle layout. The extra-info key is still "premDataBean".
     */
    private void showAreaOverlay(){
        if (nearbyAreaBean.getData() != null && nearbyAreaBean.getData().size() > 0) {
            for (int i = 0; i < nearbyAreaBean.getData().size(); i++) {
                NearbyAreaBean.DataBean premDataBean = nearbyAreaBean.getData().get(i);
                LatLng latLng = new LatLng(premDataBean.getLat(), premDataBean.getLng());
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);
                TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
                tv_preName.setText(premDataBean.getName());
                tv_count.setText("(" + premDataBean.getNum() + ")");
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
                Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                Bundle bundle=new Bundle();
                bundle.putSerializable("premDataBean",premDataBean);
                marker.setExtraInfo(bundle);
            }
        }
    }

    /**
     * Circle variant, with fields from NearbyCircleBean.PremDataBean and the same layout as areas.
     */
    private void showCircleOverlay(){
        if (nearbyCircleBean.getPremData() != null && nearbyCircleBean.getPremData().size() > 0) {
            for (int i = 0; i < nearbyCircleBean.getPremData().size(); i++) {
                NearbyCircleBean.PremDataBean premDataBean = nearbyCircleBean.getPremData().get(i);
                LatLng latLng = new LatLng(premDataBean.getPremDim(), premDataBean.getPremLon());
                LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_circle_mark_layout, null);
                TextView tv_preName = (TextView) linearLayout.findViewById(R.id.tv_preName);
                TextView tv_count = (TextView) linearLayout.findViewById(R.id.tv_count);
                tv_preName.setText(premDataBean.getPremName());
                tv_count.setText("(" + premDataBean.getHouseCount() + ")");
                BitmapDescriptor icon = BitmapDescriptorFactory.fromView(linearLayout);
                OverlayOptions overlayOptions = new MarkerOptions().position(latLng).icon(icon).zIndex(5);
                Marker marker = (Marker) baiduMap.addOverlay(overlayOptions);
                Bundle bundle=new Bundle();
                bundle.putSerializable("premDataBean",premDataBean);
                marker.setExtraInfo(bundle);
            }
        }
    }


    public void getPermissions() {
        // Request code 3 ties this call to the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"}, 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (3 == requestCode) {
            // Only the first result, coarse location, is checked, and 0 equals
            // PackageManager.PERMISSION_GRANTED. If it is denied, no service starts and nothing
            // recenters the map.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                locationService = new LocationService(getApplicationContext());
                locationService.registerListener(mListener);
                locationService.start();
            }
        }
    }

    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is dropped silently.
            if (location == null) {
                return;
            }
            Log.e("test", "******location=" + location.getLocType());
            // Any fix that is not a server or network error recenters the map at zoom 16, which
            // also fires the status listener that switches to the house band.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException) {
                Log.e("test", "******location.getLatitude()=" + location.getLatitude() + "****location.getLongitude()=" + location.getLongitude());
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                currentLatLng = latLng;

                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(currentLatLng, 16);
                baiduMap.animateMapStatus(msu);
                // Adds the location marker at once. When the animation settles into the house
                // band, clear() removes it and initOverlay adds it again.
                resetOverlay(latLng);

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                // Network and server errors only show a toast, and currentLatLng and the map stay
                // unchanged.
                ToastUtil.showToast("请检查您的网络或者稍后重试");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                ToastUtil.showToast("服务器在忙，请稍后重试");
            }
        }

    };
}
