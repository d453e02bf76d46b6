/*
 * Wraps one click so the click aspect can run it later. run ignores its argument and unpacks the
 * stored state as fragment, view and join point for PayOrderLateFragment.handleClick, then returns
 * null.
 */
package wj.retroaction.app.activity.service_module.pay.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayOrderLateFragment$AjcClosure1 extends AroundClosure {
	public PayOrderLateFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state =

		this.state;
		PayOrderLateFragment.handleClick((PayOrderLateFragment) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
