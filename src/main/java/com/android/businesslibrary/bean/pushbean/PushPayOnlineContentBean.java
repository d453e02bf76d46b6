/*
 * Holds one stored online payment record as a serializable bean whose seven fields have plain
 * getters and setters with no checks.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * An online payment push kept in the message store; isread is 0 until the user opens it.
 */
public class PushPayOnlineContentBean implements Serializable {
    /**
     * A String id, unlike the int pushId of the news record, so code handling both kinds cannot
     * treat their ids alike.
     */
    private String id;
    private String title;
    private String payContent;
    /**
     * Starts at 0, the unread state, because nothing here sets it.
     */
    private int isread;
    /**
     * The envelope PushPayOnLineBean has its own noticeTime and noticeType; nothing in either
     * class copies one into the other, so each must be set separately.
     */
    private long noticeTime;
    private String noticeType;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayContent() {
        return payContent;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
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
