/*
 * Record of one community activity: ids, titles, a main image, a type, an int isread flag, a long
 * time, a notice type, a taskId and an owning uid.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * A community activity push kept in the message store; isread is 0 until the user opens it.
 */
public class PushCommunityContentBean implements Serializable {
    private String id;
    private String actionID;
    private String title;
    private String mainTitle;
    private String mainImg;
    private String type;
    /**
     * An int, not a boolean, that defaults to 0, so a newly built bean counts as unread until
     * setIsread stores another value.
     */
    private int isread;
    /**
     * noticeTime and noticeType repeat those of the outer PushCommunityBean; nothing here keeps
     * the two in step, so whoever stores this bean has to copy them over.
     */
    private long noticeTime;
    private String noticeType;
    /**
     * taskId and uid are null until set, and no check here links the uid to a logged-in user.
     */
    private String taskId;
    private String uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
