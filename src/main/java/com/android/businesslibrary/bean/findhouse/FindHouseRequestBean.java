/*
 * Carries the filter, sort, location and paging criteria of a house search as a serializable bean.
 * Callers fill it through setters and read it back through getters, and no method checks, converts
 * or combines the values. Almost every criterion is kept as a String, so prices, sizes,
 * coordinates and radius pass through as text, and unset ones stay null. Only the paging fields
 * are primitive ints. Because it implements Serializable, the whole criteria object can be written
 * by Java serialization, for example as an Intent extra.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

public class FindHouseRequestBean implements Serializable{

    /**
     * circleId is declared apart from the alphabetically ordered criteria below, and its accessor
     * pair sits at the end of the class; it is a separate value from bizCircleId.
     */
    private String circleId;

    private String apartmentType;
    private String bizCircleId;
    private String cityCode;
    private String direction;
    private String districtId;
    /**
     * startRentPrice and endRentPrice bound a rent range, and both are plain text; they are stored
     * as given, so keeping start below end is up to the caller.
     */
    private String endRentPrice;
    /**
     * startSize and endSize form a size range in the same way: unparsed text, with no order check
     * between them.
     */
    private String endSize;
    private String fitmentType;
    private String isEntrustOneYear;
    /**
     * latitude, longitude and radius are strings, so whatever number format the caller chooses
     * reaches the reader unchanged.
     */
    private String latitude;
    private String listType;
    private String longitude;
    /**
     * orderByDistance, orderByPrice and orderBySize are independent fields; the bean lets several
     * be set at once and does not choose between them.
     */
    private String orderByDistance;
    private String orderByPrice;
    private String orderBySize;
    /**
     * page is a primitive int, so unlike the String criteria it is never null; it starts at 0 and
     * has no lower bound.
     */
    private int page;
    /**
     * Defaults to 8 entries per request until setPageSize replaces it; any int is accepted,
     * including 0 or a negative number.
     */
    private int pageSize = 8;
    private String premId;
    private String premName;
    private String premNameOrAddress;
    private String radius;
    /**
     * The existing note lists two values, but the field is a plain String, so any other text is
     * stored as well.
     */
    private String rentalType;//ENTIRERENT   SHARERENT
    private String roomNum;
    /**
     * roomNum and roomNumHigher are stored independently, and no method relates one to the other.
     */
    private String roomNumHigher;
    private String startRentPrice;
    private String startSize;
    /**
     * tags and trafficIds are single strings; if several values are meant, the caller must join
     * them, because no list type or separator is handled here.
     */
    private String tags;
    private String trafficIds;

    /**
     * Returns the stored string as is, or null if setTrafficIds was never called.
     */
    public String getTrafficIds() {
        return trafficIds;
    }

    public void setTrafficIds(String trafficIds) {
        this.trafficIds = trafficIds;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getPremId() {
        return premId;
    }

    public String getOrderByDistance() {
        return orderByDistance;
    }

    public void setOrderByDistance(String orderByDistance) {
        this.orderByDistance = orderByDistance;
    }

    public void setPremId(String premId) {
        this.premId = premId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getPremNameOrAddress() {
        return premNameOrAddress;
    }

    public void setPremNameOrAddress(String premNameOrAddress) {
        this.premNameOrAddress = premNameOrAddress;
    }

    public String getIsEntrustOneYear() {
        return isEntrustOneYear;
    }

    public void setIsEntrustOneYear(String isEntrustOneYear) {
        this.isEntrustOneYear = isEntrustOneYear;
    }

    public String getOrderBySize() {
        return orderBySize;
    }

    public void setOrderBySize(String orderBySize) {
        this.orderBySize = orderBySize;
    }

    public String getOrderByPrice() {
        return orderByPrice;
    }

    public void setOrderByPrice(String orderByPrice) {
        this.orderByPrice = orderByPrice;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    public String getBizCircleId() {
        return bizCircleId;
    }

    public void setBizCircleId(String bizCircleId) {
        this.bizCircleId = bizCircleId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public String getStartSize() {
        return startSize;
    }

    public void setStartSize(String startSize) {
        this.startSize = startSize;
    }

    public String getEndSize() {
        return endSize;
    }

    public void setEndSize(String endSize) {
        this.endSize = endSize;
    }

    public String getFitmentType() {
        return fitmentType;
    }

    public void setFitmentType(String fitmentType) {
        this.fitmentType = fitmentType;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public int getPage() {
        return page;
    }

    /**
     * Stores the value directly; a caller paging forward has to compute and set the next page
     * itself.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getRentalType() {
        return rentalType;
    }

    public void setRentalType(String rentalType) {
        this.rentalType = rentalType;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getRoomNumHigher() {
        return roomNumHigher;
    }

    public void setRoomNumHigher(String roomNumHigher) {
        this.roomNumHigher = roomNumHigher;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }
}
