/*
 * Stand-in for Baidu's location SDK (com.baidu.location), which can't locate here (native SDK, no
 * location service): a location answer; its type says whether it is a fix (GPS, network, offline)
 * or why there is none.
 */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String coorType;
    /** The SDK's values when there is no fix. */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * These getters give fixed null, zero or false whatever the answer; Baidu's BDLocation returns
     * the values of the fix.
     */
    public String getTime() {
        return null;
    }

    public float getRadius() {
        return 0f;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public double getAltitude() {
        return 0d;
    }

    public boolean hasAltitude() {
        return false;
    }

    public float getSpeed() {
        return 0f;
    }

    public float getDirection() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}
