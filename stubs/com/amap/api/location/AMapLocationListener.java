/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which can't locate here (no location
 * service): told each location answer.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
