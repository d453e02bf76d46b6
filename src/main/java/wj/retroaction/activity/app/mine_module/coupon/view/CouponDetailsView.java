/*
 * Screen callbacks for coupon details: one delivers the loaded CouponBean, and the other two
 * report a failure or a network error as untyped objects.
 */
package wj.retroaction.activity.app.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;

public interface CouponDetailsView extends BaseView {
    void getCouponInfoSuccess(CouponBean couponBean);

    void getCouponInfoFailed(Object failed);

    void getCouponInfoNetError(Object netError);

}
