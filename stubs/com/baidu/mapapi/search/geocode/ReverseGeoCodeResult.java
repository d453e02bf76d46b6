/*
 * Stand-in for Baidu's map search SDK (com.baidu.mapapi.search), whose searches need the map
 * service (not reachable here): the address at a point, if found.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    public static class AddressComponent {
        public String countryName;
        public int countryCode;
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private String address;
    private int cityCode;
    private AddressComponent addressDetail;

    public String getAddress() {
        return address;
    }

    public int getCityCode() {
        return cityCode;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
