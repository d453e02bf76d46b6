/*
 * Packs the activity, the clicked view and the join point so that AllClickSingleAspect can later
 * call CouponActivity.handleClick through run().
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponActivity$AjcClosure1 extends AroundClosure {
    public CouponActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponActivity.handleClick((CouponActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
