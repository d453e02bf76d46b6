/*
 * Holds a deferred call to Activity_HuoDong_Pay_2$2.handleClick for AspectJ around advice. run
 * ignores its argument and unpacks the stored state array as target, clicked View and JoinPoint.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class Activity_HuoDong_Pay_2$2$AjcClosure1 extends AroundClosure {
	public Activity_HuoDong_Pay_2$2$AjcClosure1(Object[] args) { super(args); }
	public Object run(Object[] args) {
		Object[] state = this.state;
		Activity_HuoDong_Pay_2$2.handleClick((Activity_HuoDong_Pay_2$2) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
