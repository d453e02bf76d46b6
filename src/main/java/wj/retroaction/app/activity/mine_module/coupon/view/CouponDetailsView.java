/*
 * View callbacks for the coupon details screen, split into loaded details, a server-reported
 * failure and a network error.
 */
package wj.retroaction.app.activity.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;

public interface CouponDetailsView extends BaseView {


    void getCouponInfoSuccess(CouponBean bean);

    void getCouponInfoFailed(Object o);

    void getCouponInfoNetError(Object o);
}
