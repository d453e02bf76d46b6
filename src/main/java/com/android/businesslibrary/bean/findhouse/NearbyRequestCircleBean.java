/*
 * Gathers the parameters of a map search around a point: city code, latitude, longitude, radius, a
 * type, rental and apartment types and a rent price range. Every field is a String, numbers
 * included, and no value is checked or converted here, so callers must format each one as the
 * request expects. Each field is null until its setter is called.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * Request of the map search around a point.
 */
public class NearbyRequestCircleBean implements Serializable {
    private String cityCode;
    private String latitude;
    private String longitude;
    /**
     * Radius and coordinates are text here, unlike NearbyRequestHouseBean, which stores them as
     * double and float.
     */
    private String radius;
    private String type;
    private String rentalType;
    private String apartmentType;
    /**
     * Start and end prices are not checked against each other; a start above the end is kept as
     * given.
     */
    private String startRentPrice;
    private String endRentPrice;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    public String getStartRentPrice() {
        return startRentPrice;
    }

    public void setStartRentPrice(String startRentPrice) {
        this.startRentPrice = startRentPrice;
    }

    public String getEndRentPrice() {
        return endRentPrice;
    }

    public void setEndRentPrice(String endRentPrice) {
        this.endRentPrice = endRentPrice;
    }

}
