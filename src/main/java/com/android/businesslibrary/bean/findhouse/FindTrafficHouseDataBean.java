/*
 * Holds a station's name and house count as strings, plus its latitude and longitude as doubles.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * A metro station on the map with the number of houses near it.
 */
public class FindTrafficHouseDataBean implements Serializable {
    private String station_name;
    /**
     * The count is a string, so summing or comparing counts needs parsing first.
     */
    private String house_num;
    /**
     * Doubles default to 0.0, so an unset position reads as latitude 0, longitude 0 rather than as
     * missing.
     */
    private double gd_lat;
    private double gd_lng;

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public double getGd_lat() {
        return gd_lat;
    }

    public void setGd_lat(double gd_lat) {
        this.gd_lat = gd_lat;
    }

    public double getGd_lng() {
        return gd_lng;
    }

    public void setGd_lng(double gd_lng) {
        this.gd_lng = gd_lng;
    }

}
