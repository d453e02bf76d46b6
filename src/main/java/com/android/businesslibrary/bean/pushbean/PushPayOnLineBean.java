/*
 * Wraps an online payment push: the notice type and time sit on this envelope, and the stored
 * record sits in noticeContent.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of an online payment push.
 */
public class PushPayOnLineBean implements Serializable {
    private String noticeType;
    private long noticeTime;
    /**
     * Null until set; PushPayOnlineContentBean is Serializable too, so serializing the envelope
     * carries the record with it.
     */
    private PushPayOnlineContentBean noticeContent;

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public PushPayOnlineContentBean getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(PushPayOnlineContentBean noticeContent) {
        this.noticeContent = noticeContent;
    }

}
