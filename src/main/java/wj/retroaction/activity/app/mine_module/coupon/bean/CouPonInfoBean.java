/*
 * Holds a coupon list reply on top of BaseBean. Its obj carries the coupons together with a
 * separate count of invalid coupons.
 */
package wj.retroaction.activity.app.mine_module.coupon.bean;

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

    /**
     * A static nested class, so it can be created without an outer CouPonInfoBean.
     */
    public static class ObjectBean {
        private List<CouponBean> couponList;
        /**
         * This count is kept apart from couponList and is not derived from it. It stays 0 when it
         * is never set.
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
