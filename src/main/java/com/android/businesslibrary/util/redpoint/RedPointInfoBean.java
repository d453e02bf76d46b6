package com.android.businesslibrary.util.redpoint;

import java.io.Serializable;

/**
 * Per-user counters, saved under the user id; all start at zero.
 */
public class RedPointInfoBean implements Serializable{
    int imNum;
    /**
     * Grows with every pay or activity addition but is not reduced by deletions.
     */
    int newInfoNum;
    int payOnlineNum;
    int activityNum;

    /**
     * Gets IM消息数量
     * @return the IM消息数量
     */
    public int getImNum() {
        return imNum;
    }

    /**
     * Sets IM消息数量
     * @param imNum the IM消息数量
     */
    public void setImNum(int imNum) {
        this.imNum = imNum;
    }

    /**
     * Gets 最新资讯数量
     * @return the 最新资讯数量
     */
    public int getNewInfoNum() {
        return newInfoNum;
    }

    /**
     * Sets 最新资讯数量
     * @param newInfoNum the 最新资讯数量
     */
    public void setNewInfoNum(int newInfoNum) {
        this.newInfoNum = newInfoNum;
    }

    /**
     * Gets 线上付款数量
     * @return the 线上付款数量
     */
    public int getPayOnlineNum() {
        return payOnlineNum;
    }

    /**
     * Sets 线上付款数量
     * @param payOnlineNum the 线上付款数量
     */
    public void setPayOnlineNum(int payOnlineNum) {
        this.payOnlineNum = payOnlineNum;
    }

    /**
     * Gets 活动数量
     * @return the 活动数量
     */
    public int getActivityNum() {
        return activityNum;
    }

    /**
     * Sets 活动数量
     * @param activityNum the 活动数量
     */
    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }
}
