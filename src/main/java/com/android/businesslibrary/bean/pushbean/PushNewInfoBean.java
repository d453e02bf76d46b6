/*
 * Wraps a news push: an int code, a type string, a long time and a PushNewInfoContentBean holding
 * the content.
 */
package com.android.businesslibrary.bean.pushbean;

import java.io.Serializable;

/**
 * The payload of a news push: its code, type, time and content.
 */
public class PushNewInfoBean implements Serializable {
    /**
     * Defaults to 0 when unset; this class gives its values no meaning.
     */
    private int noticeCode;
    private String noticeType;
    private long noticeTime;
    /**
     * Null until set, so check it for null before reading the content.
     */
    private PushNewInfoContentBean noticeContent;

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

    public PushNewInfoContentBean getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(PushNewInfoContentBean noticeContent) {
        this.noticeContent = noticeContent;
    }

}
