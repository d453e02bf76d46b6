/*
 * Exposes Baidu location and map search services to React Native JavaScript. It offers a one-shot
 * device fix, forward and reverse geocoding, nearby place search and SDK initialisation. Each
 * JavaScript method answers through one Callback with a map, and failures go through failCallBack
 * as errCode -1 plus a msg. Geocoding shares one lazily created GeoCoder whose single listener
 * serves every request, so each forward or reverse call queues its callback and the listener pops
 * the oldest one per result. locate passes through the permission check before its location client
 * starts, while nearby search builds a fresh PoiSearch per call.
 */
package com.zenlefen.location;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.zenlefen.mapview.MapUtils;
import com.zenlefen.util.IszUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LocationApiModule extends ReactContextBaseJavaModule {
    /**
     * Request code sent with the permission request; the listener in permissionsCheck acts on
     * results only when they carry this same code.
     */
    private static final int REQUEST_CODE_PERMISSION = 69889;
    /**
     * Single geocoder shared by geoCode and reverseGeoCode; it stays null until initGeoCoder first
     * runs and is then reused, so its one listener answers both queues.
     */
    private GeoCoder mSearch;

    public LocationApiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks this module up by this name, so changing it breaks every caller on that
        // side.
        return "LocationApi";
    }

    /**
     * Creates the geocoder and attaches its listener only on the first call, so both geocoding
     * methods can call this every time without piling up instances. Replies are matched to callers
     * purely by order, since the listener never sees which request a result belongs to.
     */
    public void initGeoCoder() {
        if (mSearch == null) {
            // 初始化检索实例
            mSearch = GeoCoder.newInstance();
            mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    // The poll happens before the result is checked, so a failed result still
                    // consumes exactly one pending callback. Example: geoCode A then geoCode B
                    // leaves the queue as A, B; the first result goes to A and the second to B. An
                    // empty queue yields null, which failCallBack ignores.
                    Callback callback = geoCodeCallbacks.poll();
                    if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        // The error text includes geoCodeResult.error only when the result object
                        // itself is non-null.
                        failCallBack(callback, "解析失败" + (geoCodeResult == null ? "" : geoCodeResult.error.toString()));
                        return;
                    }
                    WritableMap map = Arguments.createMap();
                    // Only latitude and longitude are returned, in the coordinate type the
                    // geocoder reports.
                    map.putDouble("latitude", geoCodeResult.getLocation().latitude);
                    map.putDouble("longitude", geoCodeResult.getLocation().longitude);
                    // Replies to the callback of the oldest pending geoCode call, taken off the
                    // queue above so it is invoked only once.
                    IszUtil.jsCallBackInvoke(callback, map);
                }


                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    // Polls the reverse queue, which is kept apart from the forward one, so
                    // interleaved geoCode and reverseGeoCode calls never take each other's
                    // callbacks.
                    Callback callback = reverseCallBacks.poll();
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        // As with forward geocoding, the message includes
                        // reverseGeoCodeResult.error only when the result is non-null.
                        failCallBack(callback, "解析失败" + (reverseGeoCodeResult == null ? "" : reverseGeoCodeResult.error.toString()));
                        return;
                    }
                    WritableMap map = Arguments.createMap();
                    // Flattens the address detail into one flat map; cityCode and countryCode go
                    // in as ints while every other field is a string.
                    map.putString("address", reverseGeoCodeResult.getAddress());
                    map.putInt("cityCode", reverseGeoCodeResult.getCityCode());
                    map.putString("city", reverseGeoCodeResult.getAddressDetail().city);
                    map.putString("province", reverseGeoCodeResult.getAddressDetail().province);
                    map.putString("street", reverseGeoCodeResult.getAddressDetail().street);
                    map.putString("district", reverseGeoCodeResult.getAddressDetail().district);
                    map.putString("countryName", reverseGeoCodeResult.getAddressDetail().countryName);
                    map.putString("streetNumber", reverseGeoCodeResult.getAddressDetail().streetNumber);
                    map.putInt("countryCode", reverseGeoCodeResult.getAddressDetail().countryCode);

                    // Delivers to the callback of the oldest pending reverseGeoCode call, taken
                    // off the queue above so it is invoked only once.
                    IszUtil.jsCallBackInvoke(callback, map);
                }
            });
        }
    }

    @ReactMethod
    public void locate(final Callback callback) {
        // Each call builds its own client and listener, so concurrent locate calls each receive
        // their own fix; nothing here is shared with the geocoding state.
        final LocationClient locationClient = new LocationClient(getReactApplicationContext());
        LocationClientOption mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式：高精度
        mOption.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
        // Fixes repeat every 3000 ms until the listener stops the client, which gives a later
        // attempt the chance to answer after a skipped result.
        mOption.setScanSpan(3000);//可选，设置发起定位请求的间隔，单位ms
        mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息
        mOption.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        mOption.setNeedDeviceDirect(false);//可选，设置是否需要设备方向结果
        mOption.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S1次频率输出GPS结果
        mOption.setIgnoreKillProcess(true);//可选，设置在stop的时候不杀死定位SDK的独立进程
        mOption.setIsNeedLocationDescribe(true);//可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        mOption.setIsNeedLocationPoiList(false);//可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        mOption.SetIgnoreCacheException(false);
        mOption.setOpenGps(true);//可选，设置是否开启Gps定位
        mOption.setIsNeedAltitude(false);//可选，设置定位时是否需要海拔信息
        mOption.disableCache(false);//不禁用缓存定位
        locationClient.setLocOption(mOption);
        final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                if (bdLocation != null) {
                    // A server-error fix is dropped without replying or stopping the client, so
                    // the next periodic fix decides the answer.
                    if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                        return;
                    }
                    /*
                     * 获得位置
                     */
                    String currentPosition = bdLocation.getAddress();//地址
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putString("timestamp", bdLocation.getTime());
                    writableMap.putString("coordinateType", bdLocation.getCoorType());
                    writableMap.putDouble("accuracy", bdLocation.getRadius());
                    writableMap.putString("city", bdLocation.getCity());
                    writableMap.putString("contry", bdLocation.getCountry());
                    writableMap.putString("province", bdLocation.getProvince());
                    writableMap.putString("addressStr", bdLocation.getAddrStr());
                    writableMap.putString("district", bdLocation.getDistrict());
                    writableMap.putString("street", bdLocation.getStreet());
                    writableMap.putString("cityCode", bdLocation.getCityCode());
                    writableMap.putDouble("latitude", bdLocation.getLatitude());
                    writableMap.putDouble("longitude", bdLocation.getLongitude());
                    writableMap.putDouble("altitude", bdLocation.getAltitude());
                    writableMap.putDouble("speed", bdLocation.getSpeed());
                    writableMap.putDouble("direction", bdLocation.getDirection());
                    writableMap.putInt("locationType", bdLocation.getLocType());
                    // errCode starts at 0 and is overwritten with -1 only by the failure branches
                    // below; GPS, network and offline fixes keep 0.
                    writableMap.putInt("errCode", 0);


                    // Each branch adds fields specific to the fix type plus a msg. For example, a
                    // network fix adds the operator value and adds height only when the SDK
                    // reports an altitude. A GPS fix adds satellite count and GPS accuracy status.
                    if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                        writableMap.putDouble("speed", bdLocation.getSpeed());// 单位：公里每小时
                        writableMap.putInt("satellite", bdLocation.getSatelliteNumber());
                        writableMap.putDouble("height", bdLocation.getAltitude());// 单位：米
                        writableMap.putInt("gpsStatus", bdLocation.getGpsAccuracyStatus());

                        writableMap.putString("msg", "gps定位成功");

                    } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                        if (bdLocation.hasAltitude()) {// 如果有海拔高度
                            writableMap.putDouble("height", bdLocation.getAltitude());// 单位：米
                        }
                        writableMap.putInt("operationers", bdLocation.getOperators());
                        writableMap.putString("msg", "网络定位成功");
                    } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                        writableMap.putString("msg", "离线定位成功，离线定位结果也是有效的");
                    } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                        writableMap.putString("msg", "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                        writableMap.putInt("errCode", -1);
                        writableMap.putString("msg", "网络不同导致定位失败，请检查网络是否通畅");
                    } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                        writableMap.putInt("errCode", -1);
                        writableMap.putString("msg", "无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    } else {
                        writableMap.putInt("errCode", -1);
                        writableMap.putString("msg", "定位失败");
                    }

                    // Stopping and unregistering before invoking the callback keeps the callback
                    // to a single call, even though the client was set to repeat every 3000 ms.
                    locationClient.stop();
                    locationClient.unRegisterLocationListener(this);
                    IszUtil.jsCallBackInvoke(callback, writableMap);

                }

            }
        });
        // Starting requires a current activity, because the permission check is made against it.
        Activity activity = getCurrentActivity();
        if (activity != null) {

            List<String> permissions = Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION);
            // The Callable defers start until permission is confirmed; permissionsCheck runs it at
            // once when the permission is already held.
            permissionsCheck(activity, callback, permissions, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    locationClient.start();
                    return null;
                }
            });
        }


    }

    /**
     * Runs callback only after every entry in requiredPermissions is granted, asking the user for
     * the missing ones first. On a denial, or an exception thrown by callback, it reports through
     * promise instead. The one writableMap is shared by every branch and by the permission
     * listener.
     */
    private void permissionsCheck(Activity activity, final Callback promise, List<String> requiredPermissions,
                                  final Callable<Void> callback) {
        List<String> missingPermissions = new ArrayList<>();
        final WritableMap writableMap = Arguments.createMap();
        // Before Android 6.0 (API 23) permissions are granted at install time, so nothing is asked
        // and the action runs immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                callback.call();
            } catch (Exception e) {
                writableMap.putString("msg", "未知错误");
                IszUtil.jsCallBackInvoke(promise, writableMap);
            }
            return;
        }

        for (String permission : requiredPermissions) {
            int status = ActivityCompat.checkSelfPermission(activity, permission);
            if (status != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }

        // Only the missing permissions are requested. For example, with fine location already
        // granted the list stays empty and the else branch runs callback directly. The activity
        // must implement PermissionAwareActivity for this cast to succeed.
        if (!missingPermissions.isEmpty()) {
            // Request permissions
            ((PermissionAwareActivity) activity).requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),
                    REQUEST_CODE_PERMISSION, new PermissionListener() {
                        @Override
                        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                            writableMap.putString("errCode", "-1");
                            if (requestCode == REQUEST_CODE_PERMISSION) {
                                // A single denied entry is enough to fail the whole request; an
                                // empty grantResults array skips the loop and runs callback.
                                for (int grantResult : grantResults) {
                                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                                        writableMap.putString("msg", "请允许获取位置权限");
                                        IszUtil.jsCallBackInvoke(promise, writableMap);
                                        return true;
                                    }
                                }
                                // Reached only when no requested permission was denied.
                                try {
                                    callback.call();
                                } catch (Exception e) {
                                    writableMap.putString("msg", "未知错误");
                                    IszUtil.jsCallBackInvoke(promise, writableMap);
                                }
                                return true;
                            }
                            // Results carrying any other request code return true without touching
                            // promise or callback.
                            return true;
                        }
                    });
        } else {
            try {
                callback.call();
            } catch (Exception e) {
                writableMap.putString("msg", "未知错误");
                IszUtil.jsCallBackInvoke(promise, writableMap);
            }
        }
    }

    /**
     * Callbacks of the pending geoCode calls, oldest first, answered in turn by the shared
     * geocoder listener.
     */
    private final Queue<Callback> geoCodeCallbacks = new ConcurrentLinkedQueue<>();

    @ReactMethod
    public void geoCode(final ReadableMap map, Callback callback) {
        initGeoCoder();
        // city and address are both required and checked in that order; a missing key answers
        // through failCallBack and nothing is queued.
        if (!MapUtils.hasKey(map, "city")) {
            failCallBack(callback, "invalid argument of city");
        } else if (!MapUtils.hasKey(map, "address")) {
            failCallBack(callback, "invalid argument of address");
        } else {
            // 地址转经纬度
            GeoCodeOption option = new GeoCodeOption();
            option.city(map.getString("city"));
            option.address(map.getString("address"));
            // Queued before the request is sent, so the listener finds it even if the result
            // arrives quickly. If geocode reports the request was not sent, the callback is
            // withdrawn so no later result is paired with it.
            geoCodeCallbacks.add(callback);
            if (!mSearch.geocode(option)) {
                geoCodeCallbacks.remove(callback);
                failCallBack(callback, "解析失败");
            }
        }
    }

    @ReactMethod
    public void initBaidu(String key, Callback callback) {
        // Initialises the map SDK with the application context, then reports success with errCode
        // 0 to the caller.
        SDKInitializer.initialize(getReactApplicationContext());
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("msg", "成功");
        writableMap.putInt("errCode", 0);
        IszUtil.jsCallBackInvoke(callback, writableMap);
    }

    /**
     * Callbacks of the pending reverseGeoCode calls, oldest first, answered in turn by the shared
     * geocoder listener.
     */
    private final Queue<Callback> reverseCallBacks = new ConcurrentLinkedQueue<>();

    @ReactMethod
    public void reverseGeoCode(final ReadableMap map, Callback callback) {
        initGeoCoder();
        // latitude and longitude are both required; a missing key fails at once and leaves the
        // reverse queue untouched.
        if (!MapUtils.hasKey(map, "latitude")) {
            failCallBack(callback, "invalid argument of latitude");
        } else if (!MapUtils.hasKey(map, "longitude")) {
            failCallBack(callback, "invalid argument of longitude");
        } else {
            // 经纬度转地址
            reverseCallBacks.add(callback);
            // Same enqueue-then-send order as geoCode: the callback is queued first and withdrawn
            // if reverseGeoCode returns false, then the caller gets the failure message.
            if (!mSearch.reverseGeoCode(new ReverseGeoCodeOption().
                    location(new LatLng(map.getDouble("latitude"), map.getDouble("longitude"))))) {
                reverseCallBacks.remove(callback);
                failCallBack(callback, "解析失败");
            }
        }

    }

    @ReactMethod
    public void getNearbyPoi(final ReadableMap map, final Callback callback) {
        // 初始化检索实例
        final PoiSearch mPoiSearch = PoiSearch.newInstance();
        // The listener closes over this call's callback, so nearby searches need no queue; the
        // detail and indoor result methods are left empty.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result, a null POI list or RESULT_NOT_FOUND all fail with the not-found
                // message, the same one any other error code gets below.
                if (poiResult == null || poiResult.getAllPoi() == null ||
                        poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    failCallBack(callback, "未找到结果");
                    return;
                }
                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    WritableMap map = Arguments.createMap();
                    map.putInt("errCode", 0);
                    map.putString("msg", "成功");
                    WritableArray array = Arguments.createArray();
                    for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                        // POIs without a location are skipped, so the returned poi array can be
                        // shorter than the result list or even empty while still reporting errCode
                        // 0.
                        if (null != poiResult.getAllPoi().get(i)
                                .location) {
                            WritableMap ma = Arguments.createMap();
                            ma.putString("address", poiResult.getAllPoi().get(i).address);
                            ma.putString("city", poiResult.getAllPoi().get(i).city);
                            ma.putString("name", poiResult.getAllPoi().get(i).name);
                            ma.putString("phoneNum", poiResult.getAllPoi().get(i).phoneNum);
                            ma.putDouble("longitude", poiResult.getAllPoi().get(i).location.longitude);
                            ma.putDouble("latitude", poiResult.getAllPoi().get(i).location.latitude);
                            array.pushMap(ma);
                        }
                    }
                    map.putArray("poi", array);
                    IszUtil.jsCallBackInvoke(callback, map);
                } else {
                    failCallBack(callback, "未找到结果");
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

        // keyWord, latitude and longitude are required and checked in that order, so only the
        // first missing key is reported; the listener is already attached but no search is sent.
        if (!MapUtils.hasKey(map, "keyWord")) {
            failCallBack(callback, "invalid argument of keyWord");
        } else if (!MapUtils.hasKey(map, "latitude")) {
            failCallBack(callback, "invalid argument of latitude");
        } else if (!MapUtils.hasKey(map, "longitude")) {
            failCallBack(callback, "invalid argument of longitude");
        } else {
            // Defaults of radius 1000 and 20 per page apply unless the map supplies its own
            // values. For example, {radius: 500} searches radius 500 with 20 per page.
            int radius = 1000;
            int pageCapacity = 20;
            if (MapUtils.hasKey(map, "radius")) {
                radius = map.getInt("radius");
            }
            if (MapUtils.hasKey(map, "pageCapacity")) {
                pageCapacity = map.getInt("pageCapacity");
            }

            // Results are requested sorted from nearest to farthest around the given latitude and
            // longitude.
            PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword(map.getString("keyWord"))
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(new LatLng(map.getDouble("latitude"), map.getDouble("longitude")))
                    .radius(radius)
                    .pageCapacity(pageCapacity);
            mPoiSearch.searchNearby(nearbySearchOption);
        }
    }

    /**
     * Builds the common error shape {errCode: -1, msg: err}; a null callback, such as one polled
     * from an empty queue, is silently skipped.
     */
    private void failCallBack(Callback callback, String err) {
        if (callback != null) {
            WritableMap ma = Arguments.createMap();
            ma.putInt("errCode", -1);
            ma.putString("msg", err);
            IszUtil.jsCallBackInvoke(callback, ma);
        }
    }
}
