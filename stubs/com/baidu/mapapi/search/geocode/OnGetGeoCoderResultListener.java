/*
 * Stand-in for Baidu's map search SDK (com.baidu.mapapi.search), whose searches need the map
 * service (not reachable here): told each geocoding answer.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
