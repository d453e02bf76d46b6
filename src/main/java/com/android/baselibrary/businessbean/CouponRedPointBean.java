/*
 * Carries a map from string keys to integer counts on top of BaseBean, and the map stays null
 * until setCouponInfo is called.
 */
package com.android.baselibrary.businessbean;

import com.android.baselibrary.base.BaseBean;

import java.util.HashMap;

public class CouponRedPointBean extends BaseBean{
    //红点信息
    private HashMap<String, Integer> couponInfo;

    public HashMap<String, Integer> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(HashMap<String, Integer> couponInfo) {
        this.couponInfo = couponInfo;
    }
}
