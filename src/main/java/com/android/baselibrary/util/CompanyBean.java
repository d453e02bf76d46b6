/*
 * Pairs the name in cityName with a longitude and a latitude held as doubles, which read 0.0 when
 * unset.
 */
package com.android.baselibrary.util;

/**
 * 公司名称和坐标（经度 x、纬度 y），见 CompanyCoordinate
 */
public class CompanyBean {

    private String cityName;
    private double longitude_x;
    private double latitude_y;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public double getLongitude_x() {
        return longitude_x;
    }

    public void setLongitude_x(double longitude_x) {
        this.longitude_x = longitude_x;
    }

    public double getLatitude_y() {
        return latitude_y;
    }

    public void setLatitude_y(double latitude_y) {
        this.latitude_y = latitude_y;
    }

    /**
     * 标签里显示名称
     */
    @Override
    public String toString() {
        // Returns null when cityName was never set.
        return cityName;
    }
}
