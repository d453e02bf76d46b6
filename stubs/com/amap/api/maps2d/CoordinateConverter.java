/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d), whose conversion runs in the SDK: the
 * point given is returned as it is.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;

public final class CoordinateConverter {
    public enum CoordType {
        BAIDU
    }

    private LatLng source;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        source = latLng;
        return this;
    }

    /**
     * Returned unchanged, while the SDK converts it.
     */
    public LatLng convert() {
        return source;
    }
}
