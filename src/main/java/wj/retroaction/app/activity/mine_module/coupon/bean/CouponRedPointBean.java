/*
 * Response wrapper that maps string keys to integer counts.
 */
package wj.retroaction.app.activity.mine_module.coupon.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.HashMap;

public class CouponRedPointBean extends BaseBean {
    /**
     * get on an absent key returns null, and unboxing that into an int throws
     * NullPointerException.
     */
    private HashMap<String, Integer> couponInfo;

    public HashMap<String, Integer> getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(HashMap<String, Integer> couponInfo) {
        this.couponInfo = couponInfo;
    }

}
