/*
 * Record of one room: string id, room number, price, gender, status and times, plus a list of
 * string tags.
 */
package com.android.businesslibrary.bean.findhouse;

import java.io.Serializable;
import java.util.List;

/**
 * A room of the flat shown on the detail page (its roommates' rooms included).
 */
public class RoomListBean implements Serializable {
    private String id;
    private String roomNo;
    private String price;
    private String gender;
    /**
     * Free text; this class defines no allowed values for it.
     */
    private String status;
    /**
     * A String, not a number, so it must be parsed before any arithmetic.
     */
    private String times;
    /**
     * Null until setTags is called; getTags returns this same list, so a caller that adds a tag
     * changes the bean.
     */
    private List<String> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}
