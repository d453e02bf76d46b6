/*
 * Stand-in for Baidu's map search SDK (com.baidu.mapapi.search), whose searches need the map
 * service (not reachable here): one place found.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public String phoneNum;
    public LatLng location;
}
