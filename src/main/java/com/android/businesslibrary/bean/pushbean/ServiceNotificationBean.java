/*
 * Holds one stored service notification as a serializable bean of nine fields, each with a plain
 * getter and setter that checks nothing. Unlike the push records, it has no isread flag.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * A service notification (online payment, cleaning, repair, contract) kept in the message store.
 */
public class ServiceNotificationBean implements Serializable {
    /**
     * The snake_case fields keep their names in the accessors: getImg_src, getOrder_id and
     * getOrder_no.
     */
    private String head;
    private String content;
    private String img_src;
    /**
     * order_id and order_no are separate Strings, and nothing here fills one from the other.
     */
    private String order_id;
    private String order_no;
    /**
     * An int code that stays 0 until set.
     */
    private int noticeCode;
    private long noticeTime;
    private String taskId;
    /**
     * The same String type as the keys of ServiceRedPointBean's per-user map, so a uid read here
     * can key that map directly.
     */
    private String uid;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(int noticeCode) {
        this.noticeCode = noticeCode;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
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
