/*
 * Holds a reply on top of BaseBean whose couponInfo maps string keys to Integer values.
 */
package wj.retroaction.activity.app.mine_module.coupon.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.HashMap;

public class CouponRedPointBean extends BaseBean {

    /**
     * Stays null until it is set, and the getter returns this same map.
     */
    private HashMap<String, Integer> couponInfo;

    public HashMap<String, Integer> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(HashMap<String, Integer> couponInfo) {
        this.couponInfo = couponInfo;
    }

}
