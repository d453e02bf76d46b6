package com.android.businesslibrary.util.redpoint;

import com.android.baselibrary.base.BaseBean;

import java.util.HashMap;

/**
 * Coupon counts keyed by user id, saved as a whole object.
 */
public class CouponRedPointBean extends BaseBean {
    /**
     * Null until set; callers replace a null map with an empty one.
     */
    private HashMap<String, Integer> couponInfo;

    public HashMap<String, Integer> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(HashMap<String, Integer> couponInfo) {
        this.couponInfo = couponInfo;
    }
}
