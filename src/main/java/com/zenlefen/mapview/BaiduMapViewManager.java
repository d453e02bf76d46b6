/*
 * Exposes BaiduMapView to React Native under the JS name "BaiduMapView". The manager creates each
 * view, passes children both to the view's own add/remove and to the default view-group handling,
 * and maps native event names to the JS callback props. It routes the single "setStatus" command
 * to the view, and applies each prop to the view itself or to its map and mapView fields. Most
 * "...Disabled" props are inverted before they reach an enabling setter, so false or a cleared
 * prop leaves the feature on.
 */
package com.zenlefen.mapview;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class BaiduMapViewManager extends ViewGroupManager<BaiduMapView> {
    /**
     * Id shared by getCommandsMap, which exports it to JS, and receiveCommand, which matches
     * against it, so both always see the same value.
     */
    public static int SET_STATUS = 0;

    @Override
    public String getName() {
        // Must equal the component name the JS side requires, or the native view cannot be found.
        return "BaiduMapView";
    }

    @Override
    protected BaiduMapView createViewInstance(ThemedReactContext reactContext) {
        return new BaiduMapView(reactContext);
    }

    /**
     * 当view被回收时调用的方法
     */
    @Override
    public void onDropViewInstance(BaiduMapView view) {
        super.onDropViewInstance(view);
    }

    @Override
    public void addView(BaiduMapView parent, View child, int index) {
        // The child goes to the map view's own add before super.addView inserts it into the view
        // hierarchy.
        parent.add(child);
        super.addView(parent, child, index);
    }

    @Override
    public void removeViewAt(BaiduMapView parent, int index) {
        // The child is looked up before super.removeViewAt runs, because after removal the index
        // no longer points to it.
        View child = parent.getChildAt(index);
        parent.remove(child);
        super.removeViewAt(parent, index);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // 事件名与JS回调属性名的映射
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // Each key is the event name the view dispatches, and registrationName is the JS prop that
        // receives it; for example, an "onClick" event reaches JS as onMapViewClick.
        builder.put("onLoad", MapBuilder.of("registrationName", "onMapViewLoad"));
        builder.put("onClick", MapBuilder.of("registrationName", "onMapViewClick"));
        builder.put("onLongClick", MapBuilder.of("registrationName", "onMapViewLongClick"));
        builder.put("onDoubleClick", MapBuilder.of("registrationName", "onMapViewDoubleClick"));
        builder.put("onStatusChange", MapBuilder.of("registrationName", "onMapViewStatusChange"));
        return builder.build();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        HashMap<String, Integer> map = new HashMap<>();
        // This is the only command, so JS "setStatus" maps to SET_STATUS (0).
        map.put("setStatus", SET_STATUS);
        return map;
    }

    @Override
    public void receiveCommand(BaiduMapView root, int commandId, @Nullable ReadableArray args) {
        // Any other id is ignored, and args is forwarded unchecked, so it may be null.
        if (commandId == SET_STATUS) {
            root.setStatus(args);
        }
    }

    /**
     * 设置是否禁用指南针
     */
    @ReactProp(name = "compassDisabled")
    public void setCompassEnabled(BaiduMapView baiduMapView, Boolean disable) {
        // Boxed Boolean, so a cleared prop arrives as null and is passed on as is.
        baiduMapView.setCompassDisabled(disable);
    }

    /**
     * 显示比例尺
     */
    @ReactProp(name = "scaleBarDisabled")
    public void showScaleControl(BaiduMapView baseMapView, Boolean disabled) {
        // Boolean.TRUE.equals treats null as false, so the scale bar is shown unless disabled is
        // exactly true.
        baseMapView.mapView.showScaleControl(!Boolean.TRUE.equals(disabled));
    }

    /**
     * 显示缩放按钮
     */
    @ReactProp(name = "zoomControlsEnabled")
    public void showZoomControls(BaiduMapView baiduMapView, Boolean enable) {
        // A cleared prop (null) counts as enabled, so the zoom buttons show by default.
        baiduMapView.mapView.showZoomControls(enable == null || enable);
    }

    /**
     * 设置所有手势可操作
     */
    @ReactProp(name = "allGesturesEnabled")
    public void setAllGesturesEnabled(BaiduMapView baiduMapView, boolean enable) {
        // For a primitive boolean, React Native passes the @ReactProp default of false when the
        // prop is cleared, so clearing it turns all gestures off.
        baiduMapView.map.getUiSettings().setAllGesturesEnabled(enable);
    }

    /**
     * 设置缩放手势可操作
     */
    @ReactProp(name = "zoomDisabled")
    public void setZoomGesturesEnabled(BaiduMapView baiduMapView, boolean disable) {
        // Inverted: zoomDisabled true turns zoom gestures off, and a cleared prop (false) turns
        // them back on.
        baiduMapView.map.getUiSettings().setZoomGesturesEnabled(!disable);
    }

    /**
     * 设置是否旋转手势
     */
    @ReactProp(name = "rotateDisabled")
    public void setRotateGesturesEnabled(BaiduMapView baiduMapView, boolean disabled) {
        // Same inversion as zoomDisabled, so rotation is allowed unless rotateDisabled is true.
        baiduMapView.map.getUiSettings().setRotateGesturesEnabled(!disabled);
    }

    /**
     * 设置是否平移手势
     */
    @ReactProp(name = "scrollDisabled")
    public void setScrollGesturesEnabled(BaiduMapView baiduMapView, boolean disabled) {
        // Same inversion, so panning is allowed unless scrollDisabled is true.
        baiduMapView.map.getUiSettings().setScrollGesturesEnabled(!disabled);
    }

    /**
     * 设置缩放级别
     */
    @ReactProp(name = "zoomLevel")
    public void setZoomLevel(BaiduMapView baiduMapView, float zoomLevel) {
        // A cleared prop arrives as the @ReactProp float default of 0 and is applied as zoom level
        // 0.
        baiduMapView.map.setMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel));
    }

    /**
     * 设置中心点
     */
    @ReactProp(name = "center")
    public void setCenterPosition(BaiduMapView baiduMapView, ReadableMap center) {
        // The prop is applied only when it is set and both coordinates are present and non-null.
        // Otherwise the map keeps its current center.
        if (center != null && MapUtils.hasKey(center, "latitude") && MapUtils.hasKey(center, "longitude"))
            baiduMapView.map.setMapStatus(MapStatusUpdateFactory.newLatLng(MapUtils.rMToLatLng(center)));
    }

    /**
     * 设置当前位置
     */
    @ReactProp(name = "location")
    public void setMyLocationData(BaiduMapView baiduMapView, ReadableMap myLocationData) {
        // A removed location, or one missing either coordinate, is ignored and leaves the previous
        // location data in place.
        if (myLocationData != null && MapUtils.hasKey(myLocationData, "latitude") && MapUtils.hasKey(myLocationData, "longitude"))
            baiduMapView.map.setMyLocationData(MapUtils.rMToLocationData(myLocationData));
    }

    /**
     * 设置是否启用定位
     */
    @ReactProp(name = "locationEnabled")
    public void setLocationEnabled(BaiduMapView baiduMapView, boolean enable) {
        // Each change of the prop installs a new click listener, whether enable is true or false;
        // the listener returns false.
        baiduMapView.map.setMyLocationEnabled(enable);
        baiduMapView.map.setOnMyLocationClickListener(new BaiduMap.OnMyLocationClickListener() {
            @Override
            public boolean onMyLocationClick() {
                return false;
            }
        });
    }

    /**
     * 设置暂停
     */
    @ReactProp(name = "paused")
    public void setPaused(BaiduMapView baiduMapView, Boolean paused) {
        // Boxed, so null is forwarded when the prop is cleared.
        baiduMapView.setPaused(paused);
    }
}
