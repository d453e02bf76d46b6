/*
 * Holds only the string constant TAG, with no state or methods.
 */
package wj.retroaction.app.activity.mine_module.coupon.event;

public class CouponEvent {

    public static final String TAG = "CouponEvent";
}
