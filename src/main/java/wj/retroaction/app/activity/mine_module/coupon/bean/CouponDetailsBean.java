/*
 * Response wrapper whose obj holds a single CouponBean on top of the BaseBean envelope; obj is
 * null until set.
 */
package wj.retroaction.app.activity.mine_module.coupon.bean;

import com.android.baselibrary.base.BaseBean;

public class CouponDetailsBean extends BaseBean {
    private CouponBean obj;

    public CouponBean getObj() {
        return obj;
    }

    public void setObj(CouponBean obj) {
        this.obj = obj;
    }

}
