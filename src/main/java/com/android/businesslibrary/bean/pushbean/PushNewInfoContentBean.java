/*
 * Holds one news push record as a serializable bean: ten private fields, each with a plain getter
 * and setter that neither checks nor converts the value. PushRecommendContentBean extends it, so
 * recommendation records share these fields and reach them only through these accessors.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * A "latest news" push kept in the message store; isread is 0 until the user opens it.
 */
public class PushNewInfoContentBean implements Serializable {
    /**
     * An int here, while the payment and repair records keep their id as a String; a bean whose id
     * was never set reads 0.
     */
    private int pushId;
    private String title;
    private String url;
    private String pageType;
    /**
     * An int flag, not a boolean; because Java starts ints at 0, a newly built bean counts as
     * unread until setIsread is called.
     */
    private int isread;
    /**
     * A long that stays 0 until setNoticeTime is called.
     */
    private long noticeTime;
    private int noticeCode;
    private String noticeType;
    private String taskId;
    private String uid;

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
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

    public int getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(int noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
