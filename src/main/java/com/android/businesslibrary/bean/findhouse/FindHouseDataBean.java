/*
 * Flat Serializable record of one house in a list, with string fields for its identity, estate,
 * price, size, orientation, image and location names, four int counts (rooms, room, hall, toilet)
 * and four travel-time strings. It has no logic: each getter returns its field and each setter
 * overwrites it. Number-like values such as price, size, totalSize and dist are kept as strings,
 * so callers must parse them and handle null or non-numeric text. The int counts default to 0 when
 * never set, which cannot be told apart from a real zero.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;

/**
 * One house in a find-house list: a room of a shared flat (rentType SHARE) or a whole flat.
 */
public class FindHouseDataBean implements Serializable {
    /**
     * Null until set; no String field in this class has a default or is checked for null.
     */
    private String id;
    /** SHARE, NORMAL or another whole-rent type */
    private String rentType;
    /** MANAGE, BRAND or empty */
    private String apartmentType;
    private String premName;
    private String roomNum;
    private String size;
    /**
     * Kept as text exactly as set; before sorting or doing arithmetic, parse it and allow for null
     * or an empty string.
     */
    private String price;
    private String fitmenType;
    /**
     * The int fields start at 0, so a house whose count was never set reads as having none of it.
     */
    private int rooms;
    private int room;
    private int hall;
    private int toilet;
    /**
     * Separate from size; both are strings, and nothing here relates one to the other.
     */
    private String totalSize;
    private String direction;
    private String indexImg;
    private String districtName;
    private String bizCircleName;
    /** distance in km */
    private String dist;
    /**
     * The four travel-time fields are independent strings with no unit fixed by this class, and
     * any of them may be null when not set.
     */
    private String walkUseTime;
    private String ridingUseTime;
    private String busUseTime;
    private String driveUseTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getApartmentType() {
        return apartmentType;
    }

    public void setApartmentType(String apartmentType) {
        this.apartmentType = apartmentType;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFitmenType() {
        return fitmenType;
    }

    public void setFitmenType(String fitmenType) {
        this.fitmenType = fitmenType;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getBizCircleName() {
        return bizCircleName;
    }

    public void setBizCircleName(String bizCircleName) {
        this.bizCircleName = bizCircleName;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getWalkUseTime() {
        return walkUseTime;
    }

    public void setWalkUseTime(String walkUseTime) {
        this.walkUseTime = walkUseTime;
    }

    public String getRidingUseTime() {
        return ridingUseTime;
    }

    public void setRidingUseTime(String ridingUseTime) {
        this.ridingUseTime = ridingUseTime;
    }

    public String getBusUseTime() {
        return busUseTime;
    }

    public void setBusUseTime(String busUseTime) {
        this.busUseTime = busUseTime;
    }

    public String getDriveUseTime() {
        return driveUseTime;
    }

    public void setDriveUseTime(String driveUseTime) {
        this.driveUseTime = driveUseTime;
    }

}
