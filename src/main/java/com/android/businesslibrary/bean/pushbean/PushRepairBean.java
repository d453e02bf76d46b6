/*
 * Wraps a repair push: the notice type and time sit on this envelope, and the stored record sits
 * in noticeContent.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of a repair push.
 */
public class PushRepairBean implements Serializable {
    private String noticeType;
    private long noticeTime;
    /**
     * Null until set; PushRepairContentBean is Serializable, so serializing this envelope carries
     * the record along with it.
     */
    private PushRepairContentBean noticeContent;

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

    public PushRepairContentBean getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(PushRepairContentBean noticeContent) {
        this.noticeContent = noticeContent;
    }

}
