/*
 * Carries a house id and a rent type as strings, both null until set, alongside a constant TAG
 * string.
 */
package com.android.businesslibrary.event;

public class HouseCollectEvent {
    public static final String TAG = "HouseCollectEvent";
    private String houseID;
    private String houseRentType;

    public String getHouseID() {
        return houseID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public String getHouseRentType() {
        return houseRentType;
    }

    public void setHouseRentType(String houseRentType) {
        this.houseRentType = houseRentType;
    }
}
