/*
 * Holds a city code, a point given as two doubles and a float radius for a nearby-house query.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * Request of the houses around a point of the map (radius in km).
 */
public class NearbyRequestHouseBean implements Serializable {
    private String cityCode;
    private double latitude;
    private double longitude;
    /**
     * A float rather than a double; an unset radius reads as 0.0, as do unset coordinates.
     */
    private float radius;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public float getRadius() {
        return radius;
    }

    /**
     * No range check, so a negative or out-of-range radius is kept exactly as set.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }
}
