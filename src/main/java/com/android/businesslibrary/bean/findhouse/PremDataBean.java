/*
 * Holds one entry of the list kept by NearbyHouseBean as a serializable bean, with a plain getter
 * and setter per field and no checks or conversion.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

public class PremDataBean implements Serializable{
    private String id;
    private String premName;
    /**
     * premLon and premDim are primitive doubles, so an entry whose values were never set reads as
     * 0.0 and not as null.
     */
    private double premLon;
    private double premDim;
    private String detailedAdr;
    /**
     * houseCount and roomCount are ints that default to 0; they are set separately, and nothing
     * keeps one consistent with the other.
     */
    private int houseCount;
    private int roomCount;
    /**
     * createdAt and updatedAt stay raw strings; no date parsing or format check is applied here,
     * so comparisons or display formatting must happen in the caller.
     */
    private String createdAt;
    private String updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public double getPremLon() {
        return premLon;
    }

    public void setPremLon(double premLon) {
        this.premLon = premLon;
    }

    public double getPremDim() {
        return premDim;
    }

    public void setPremDim(double premDim) {
        this.premDim = premDim;
    }

    public String getDetailedAdr() {
        return detailedAdr;
    }

    public void setDetailedAdr(String detailedAdr) {
        this.detailedAdr = detailedAdr;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
