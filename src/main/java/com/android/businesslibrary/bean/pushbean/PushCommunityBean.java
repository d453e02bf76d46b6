/*
 * Wraps a community push: a type string, a long time and the PushCommunityContentBean that holds
 * the details.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of a community activity push.
 */
public class PushCommunityBean implements Serializable {
    private String noticeType;
    /**
     * Separate from the content's own noticeTime; nothing here copies one into the other.
     */
    private long noticeTime;
    private PushCommunityContentBean noticeContent;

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

    public PushCommunityContentBean getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(PushCommunityContentBean noticeContent) {
        this.noticeContent = noticeContent;
    }

}
