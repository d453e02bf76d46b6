/*
 * Holds a reply on top of BaseBean whose obj is a list of CouponBean entries.
 */
package wj.retroaction.activity.app.mine_module.coupon.bean;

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
