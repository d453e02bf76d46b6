/*
 * Screen callback with a single no-argument success notification for adding a coupon code.
 */
package wj.retroaction.activity.app.mine_module.coupon.view;

import com.android.baselibrary.base.BaseView;

public interface AddCouponView extends BaseView {

    void getCodeSuccess();

}
