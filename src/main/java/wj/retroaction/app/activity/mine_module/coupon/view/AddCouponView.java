/*
 * View callback for when claiming a coupon by code succeeds.
 */
package wj.retroaction.app.activity.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

public interface AddCouponView extends BaseView {

    //获取优惠券成功
    void getCodeSuccess();
}
