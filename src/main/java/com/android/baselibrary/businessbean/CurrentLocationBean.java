/*
 * Holds one located position as plain fields; being Serializable, it can travel in Intent extras
 * or a Bundle.
 */
package com.android.baselibrary.businessbean;

import java.io.Serializable;

/**
 * The last located position: city, city code, street address and coordinates.
 */
public class CurrentLocationBean implements Serializable {

    private String city;
    private String cityCode;
    private String address;
    /**
     * The coordinates default to 0.0, so a position never set cannot be told apart from one at
     * 0,0; the strings stay null until set.
     */
    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
