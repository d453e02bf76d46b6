/*
 * Stand-in for Baidu's map search SDK (com.baidu.mapapi.search), whose searches need the map
 * service (not reachable here): the point an address is at, if found.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;

    /**
     * Never set here, so this is null even though error stays NO_ERROR; Baidu's result gives the
     * found point then.
     */
    public LatLng getLocation() {
        return location;
    }
}
