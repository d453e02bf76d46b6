/*
 * Wraps the coupon button's click body as an AspectJ around-closure, and run unpacks the listener,
 * view and join point from the state array in that order and calls that body.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddCouponActivity$1$AjcClosure1 extends AroundClosure {
  public AddCouponActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    AddCouponActivity$1.onClick_aroundBody0((AddCouponActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;}
}
