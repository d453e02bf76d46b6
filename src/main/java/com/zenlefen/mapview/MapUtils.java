package com.zenlefen.mapview;

import android.content.res.Resources;
import android.graphics.Point;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * Converts between React bridge maps and Baidu map types.
 */
public class MapUtils {
    /**
     * 将dp转化为px
     * @param dp dp值
     * @return px值
     */
    public static int toPx(double dp) {
        // The dp value is scaled by the system display density and truncated. For example, 10.5 dp
        // at density 3.0 gives 31 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * ReadableMap转 Point
     * map里面需要包含 x y 两个double类型的数据
     * @param rMap readableMap
     * @return point
     */
    public static Point rMToPoint(ReadableMap rMap) {
        double x = rMap.getDouble("x");
        double y = rMap.getDouble("y");
        // x and y are read as dp and converted to pixels.
        return new Point(MapUtils.toPx(x), MapUtils.toPx(y));
    }

    /**
     * ReadableMap转 MyLocationData
     * map里面需要包含 latitude longitude 两个double类型的数据
     *
     * @param rMap readableMap
     * @return MyLocationData
     */
    public static MyLocationData rMToLocationData(ReadableMap rMap) {
        // Only latitude and longitude are set, so every other location field keeps the builder
        // default.
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(rMap.getDouble("latitude"));
        builder.longitude(rMap.getDouble("longitude"));
        return builder.build();
    }

    /**
     * 判断ReadableMap中是否有某个值
     * @param rMap readableMap
     * @param key key
     */
    public static boolean hasKey(ReadableMap rMap, String key) {
        // A key that is present but null counts as absent, which lets callers skip null props
        // before calling getDouble.
        return rMap.hasKey(key) && !rMap.isNull(key);
    }

    /**
     * ReadableMap转 LatLng
     * map里面需要包含 latitude longitude 两个double类型的数据
     *
     * @param rMap readableMap
     * @return LatLng
     */
    public static LatLng rMToLatLng(ReadableMap rMap) {
        return new LatLng(rMap.getDouble("latitude"), rMap.getDouble("longitude"));
    }

    /**
     * 将LatLng转换为WritableMap
     * @param latLng LatLng
     * @return WritableMap
     */
    public static WritableMap latLngToWp(LatLng latLng) {
        WritableMap wp = Arguments.createMap();
        // A null input yields an empty map, not null.
        if (latLng != null) {
            wp.putDouble("latitude", latLng.latitude);
            wp.putDouble("longitude", latLng.longitude);
        }
        return wp;
    }

    /**
     * 将LatLngBounds转换为WritableMap
     * @param latLngBounds LatLngBounds
     * @return WritableMap
     */
    public static WritableMap latLngBoundsToWp(LatLngBounds latLngBounds) {
        WritableMap wp = Arguments.createMap();
        if (latLngBounds != null) {
            wp.putDouble("latitude", latLngBounds.getCenter().latitude);
            wp.putDouble("longitude", latLngBounds.getCenter().longitude);
            // Deltas are absolute spans between the corners. For example, a southwest latitude of
            // 30.0 and a northeast latitude of 30.5 give a latitudeDelta of 0.5.
            wp.putDouble("latitudeDelta", Math.abs(latLngBounds.southwest.latitude -latLngBounds.northeast.latitude));
            wp.putDouble("longitudeDelta", Math.abs(latLngBounds.southwest.longitude -latLngBounds.northeast.longitude));
        }
        return wp;
    }
}
