/*
 * Holds one stored repair record as a serializable bean; each of its seven fields has a plain
 * getter and setter with no checks.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * A repair push kept in the message store.
 */
public class PushRepairContentBean implements Serializable {
    /**
     * id and repairID are separate Strings, and no accessor derives one from the other, so both
     * must be set.
     */
    private String id;
    private String repairID;
    /**
     * Named mainTitle here, while the news and payment records use title, so display code shared
     * across kinds must read each kind through its own getter.
     */
    private String mainTitle;
    /**
     * Starts at 0, the unread state, until setIsread is called.
     */
    private int isread;
    private long noticeTime;
    private String noticeType;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRepairID() {
        return repairID;
    }

    public void setRepairID(String repairID) {
        this.repairID = repairID;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
