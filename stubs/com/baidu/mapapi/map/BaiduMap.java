/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), whose maps can't be shown here (native SDK, no
 * map service): the map keeps its overlays, status, location data, settings and listeners; a status
 * change is told to the status listener afterwards on the main looper, as the SDK does. Nothing is
 * drawn.
 */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps overlays, map status, location data and listeners; unlike the SDK, the marker-click and
 * my-location-click listeners are never called, and animateMapStatus applies the change at once,
 * so the status listener later gets start, change and finish back to back, all with the final
 * status.
 */
public final class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMyLocationClickListener {
        boolean onMyLocationClick();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    /** The SDK's starting view. */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f, 0f);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMyLocationClickListener onMyLocationClickListener;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        final MapStatus moved = mapStatus;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeStart(moved);
                    onMapStatusChangeListener.onMapStatusChange(moved);
                    onMapStatusChangeListener.onMapStatusChangeFinish(moved);
                }
            }
        });
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
        onMyLocationClickListener = listener;
    }
}
