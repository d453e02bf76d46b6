/*
 * Holds a single string constant, TAG, whose value equals the class's own simple name.
 */
package wj.retroaction.activity.app.mine_module.coupon.event;

public class CouponEvent {

    public static final String TAG = "CouponEvent";
}
