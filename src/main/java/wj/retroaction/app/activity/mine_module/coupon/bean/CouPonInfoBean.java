/*
 * Response wrapper for the coupon list: BaseBean carries the shared envelope, and obj holds an
 * ObjectBean with the coupons and a separate count of invalid ones.
 */
package wj.retroaction.app.activity.mine_module.coupon.bean;

import com.android.baselibrary.base.BaseBean;

import java.util.List;

public class CouPonInfoBean extends BaseBean {

    private ObjectBean obj;

    public ObjectBean getObj() {
        return obj;
    }

    public void setObj(ObjectBean obj) {
        this.obj = obj;
    }

    public static class ObjectBean {

        /**
         * Null until set, and getCouponList returns this same list, so edits made through it
         * change the bean.
         */
        private List<CouponBean> couponList;
        /**
         * Kept apart from couponList; reads 0 when never set.
         */
        private int invalidCouponSize;

        public List<CouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponBean> couponList) {
            this.couponList = couponList;
        }

        public int getInvalidCouponSize() {
            return invalidCouponSize;
        }

        public void setInvalidCouponSize(int invalidCouponSize) {
            this.invalidCouponSize = invalidCouponSize;
        }
    }
}
