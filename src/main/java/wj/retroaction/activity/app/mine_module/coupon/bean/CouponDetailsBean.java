/*
 * Wraps a single coupon, held as obj, on top of BaseBean.
 */
package wj.retroaction.activity.app.mine_module.coupon.bean;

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
