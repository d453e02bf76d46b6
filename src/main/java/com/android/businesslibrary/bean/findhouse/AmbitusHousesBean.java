/*
 * Holds one listing entry: id, image, price, project name, room, hall and toilet counts, size,
 * floor data, fit-out, status, rent type, source, district, business area and tags. Counts are
 * ints that read 0 until set, while price, size and floor are strings. Direction, roomNum, gender
 * and statusName are typed Object, so any value type or null can be stored, and tags is a list of
 * unknown element type. FindHouseObjectBean uses this class as the element type of both its
 * ambitusRooms and ambitusHouses lists.
 */
package com.android.businesslibrary.bean.findhouse;

import java.util.List;

public class AmbitusHousesBean {

    /**
     * id : 4488
     * price : 1600
     * premName : 远东蔚蓝卡地亚4期
     * totalRoom : 3
     * totalHall : 1
     * totalToilet : 1
     * size : 96
     * direction : null
     * floor : 12
     * totalFloor : 25
     * roomNum : null
     * gender : null
     * fitmentType : 精装
     * statusName : 空闲
     * rentType : 0,1
     * rooms : 1
     * districtName : 金家庄区
     * bizCircleName : 恒康街
     */

    private String id;
    /**
     * Not in the sample above; stays null unless set.
     */
    private String indexImg;
    private String price;
    private String premName;
    /**
     * A primitive int, so an unset count reads 0 and cannot be told apart from a real zero; the
     * same holds for totalHall, totalToilet, totalFloor and rooms.
     */
    private int totalRoom;
    private int totalHall;
    private int totalToilet;
    private String size;
    /**
     * Typed Object, so callers must check for null, as in the sample, and for the runtime type
     * before casting.
     */
    private Object direction;
    /**
     * A String, while totalFloor is an int, so comparing floor with totalFloor needs a parse by
     * the caller.
     */
    private String floor;
    private int totalFloor;
    private Object roomNum;
    private Object gender;
    private String fitmentType;
    /**
     * Typed Object although the sample shows text; casting it to String throws ClassCastException
     * if another type was stored.
     */
    private Object statusName;
    /**
     * The sample "0,1" shows several comma-separated values in one string; splitting is left to
     * callers.
     */
    private String rentType;
    private String source;
    /**
     * Kept apart from totalRoom; no method relates the two counts.
     */
    private int rooms;
    private String districtName;
    private String bizCircleName;
    /**
     * List<?> admits any element type, so each element reads as Object and needs a cast.
     */
    private List<?> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndexImg() {
        return indexImg;
    }

    public void setIndexImg(String indexImg) {
        this.indexImg = indexImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPremName() {
        return premName;
    }

    public void setPremName(String premName) {
        this.premName = premName;
    }

    public int getTotalRoom() {
        return totalRoom;
    }

    public void setTotalRoom(int totalRoom) {
        this.totalRoom = totalRoom;
    }

    public int getTotalHall() {
        return totalHall;
    }

    public void setTotalHall(int totalHall) {
        this.totalHall = totalHall;
    }

    public int getTotalToilet() {
        return totalToilet;
    }

    public void setTotalToilet(int totalToilet) {
        this.totalToilet = totalToilet;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Object getDirection() {
        return direction;
    }

    public void setDirection(Object direction) {
        this.direction = direction;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public Object getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(Object roomNum) {
        this.roomNum = roomNum;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public String getFitmentType() {
        return fitmentType;
    }

    public void setFitmentType(String fitmentType) {
        this.fitmentType = fitmentType;
    }

    public Object getStatusName() {
        return statusName;
    }

    public void setStatusName(Object statusName) {
        this.statusName = statusName;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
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

    public List<?> getTags() {
        return tags;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }
}
