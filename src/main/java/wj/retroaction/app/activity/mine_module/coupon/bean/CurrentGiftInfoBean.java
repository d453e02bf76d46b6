/*
 * Response wrapper whose obj is a plain list of CouponBean, without the nested ObjectBean that
 * CouPonInfoBean uses.
 */
package wj.retroaction.app.activity.mine_module.coupon.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CurrentGiftInfoBean extends BaseBean {
    private List<CouponBean> obj;

    public List<CouponBean> getObj() {
        return obj;
    }

    public void setObj(List<CouponBean> obj) {
        this.obj = obj;
    }

}
