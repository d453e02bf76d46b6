package com.android.businesslibrary.bean.coupon;

import java.io.Serializable;

/**
 * A coupon push: its title and how many coupons arrived.
 */
public class CouponPushBean implements Serializable {
    private String title;
    /**
     * A primitive, so it reads 0 until it is set.
     */
    private int times;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

}
