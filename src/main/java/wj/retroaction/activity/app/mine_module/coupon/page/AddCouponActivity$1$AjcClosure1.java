/*
 * AspectJ around-closure that unpacks the saved listener, view and join point and runs the
 * original click body for the coupon button.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddCouponActivity$1$AjcClosure1 extends AroundClosure {
	public AddCouponActivity$1$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		// Slot order must match the array built in onClick; the body returns nothing, so null is
		// returned.
		AddCouponActivity$1.onClick_aroundBody0((AddCouponActivity$1)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
