/*
 * Wraps a recommendation push: the code, type and time sit on the envelope, and the stored record
 * sits in noticeContent.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of a recommendation push: its code, type, time and content.
 */
public class PushRecommendBean implements Serializable {
    /**
     * Of the three push envelopes, only this one carries a noticeCode; the payment and repair
     * envelopes have none.
     */
    private int noticeCode;
    private String noticeType;
    private long noticeTime;
    /**
     * The record extends PushNewInfoContentBean, so it also holds its own noticeCode, noticeType
     * and noticeTime beside these; it is null until set.
     */
    private PushRecommendContentBean noticeContent;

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

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public PushRecommendContentBean getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(PushRecommendContentBean noticeContent) {
        this.noticeContent = noticeContent;
    }

}
