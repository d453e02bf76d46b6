/*
 * Lets the click advice run a listener's onClick body later, holding the listener, view and join
 * point as closure state.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Activity_HuoDong_Pay_2$3$AjcClosure1 extends AroundClosure {
	public Activity_HuoDong_Pay_2$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// The indexes match the array built in onClick: listener first, then view, then join
		// point.
		Activity_HuoDong_Pay_2$3.onClick_aroundBody0((Activity_HuoDong_Pay_2$3) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
