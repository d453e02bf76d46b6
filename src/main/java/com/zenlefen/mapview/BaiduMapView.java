package com.zenlefen.mapview;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * The map of the BaiduMapView component: a TextureMapView bound to the host activity's lifecycle,
 * with the component's children (MarkerSelectView) centred over it, so a child marks the map's
 * centre. It sends "onLoad" once made and "onStatusChange" (centre latitude/longitude and zoom)
 * after every move.
 */
public class BaiduMapView extends FrameLayout {
    public final TextureMapView mapView;
    public final BaiduMap map;

    public BaiduMapView(ThemedReactContext context) {
        super(context);
        mapView = new TextureMapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = mapView.getMap();
        new MapViewLifecycleBinder(mapView).init();
        // The map stays the last child (JavaScript's indexes are those of its own children) but is
        // drawn first, under them.
        setChildrenDrawingOrderEnabled(true);
        map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Sent only when a move ends, not during it, so JavaScript gets one event per
                // gesture or animation.
                WritableMap event = MapUtils.latLngToWp(status.target);
                event.putDouble("zoom", status.zoom);
                sendEvent("onStatusChange", event);
            }
        });
        // After the host has given the new view its tag.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sendEvent("onLoad", MapUtils.latLngToWp(map.getMapStatus().target));
            }
        });
    }

    private void sendEvent(String name, WritableMap event) {
        ((ThemedReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), name, event);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // E.g. with three children and the map at index 2, the drawing order is 2, 0, 1: the map
        // is drawn first and the rest keep their order above it.
        int mapIndex = indexOfChild(mapView);
        if (i == 0) {
            return mapIndex;
        }
        // Children before the map move one slot later; those after it keep their own.
        return i <= mapIndex ? i - 1 : i;
    }

    /** A child of the component: centred over the map. */
    public void add(View child) {
        // Only the layout params change; this does not add the child to the layout.
        child.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A child leaving the component: back to plain layout. */
    public void remove(View child) {
        child.setLayoutParams(generateDefaultLayoutParams());
    }

    /**
     * The setStatus command: args[0] = {latitude, longitude, zoomLevel}, each optional; the map moves
     * there.
     */
    public void setStatus(ReadableArray args) {
        // Empty args, or a null first entry, leave the map where it is.
        if (args == null || args.size() == 0 || args.getMap(0) == null) {
            return;
        }
        ReadableMap status = args.getMap(0);
        // A centre needs both coordinates; one alone is ignored.
        boolean hasCenter = MapUtils.hasKey(status, "latitude") && MapUtils.hasKey(status, "longitude");
        boolean hasZoom = MapUtils.hasKey(status, "zoomLevel");
        if (hasCenter && hasZoom) {
            // Centre and zoom change in one animation rather than two.
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(MapUtils.rMToLatLng(status), (float) status.getDouble("zoomLevel")));
        } else if (hasCenter) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLng(MapUtils.rMToLatLng(status)));
        } else if (hasZoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomTo((float) status.getDouble("zoomLevel")));
        }
    }

    public void setCompassDisabled(Boolean disabled) {
        // null counts as not disabled, so the compass shows.
        map.getUiSettings().setCompassEnabled(!Boolean.TRUE.equals(disabled));
    }

    /** Paused: the map stops drawing (as when its activity pauses); else it resumes. */
    public void setPaused(Boolean paused) {
        // null resumes the map, as false does.
        if (Boolean.TRUE.equals(paused)) {
            mapView.onPause();
        } else {
            mapView.onResume();
        }
    }
}
