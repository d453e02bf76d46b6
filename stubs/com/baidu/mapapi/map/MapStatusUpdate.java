/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), whose maps can't be shown here (native SDK, no
 * map service): a move of the map, applied by BaiduMap to its current status.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        // Zoom is kept as given, with no clamping to the map's range, unlike Baidu's map.
        return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom, current.rotate);
    }
}
