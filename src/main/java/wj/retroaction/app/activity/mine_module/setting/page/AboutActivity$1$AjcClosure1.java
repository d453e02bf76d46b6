/*
 * Holds the listener, view and join point in its state array and, when the click aspect proceeds,
 * runs the phone row's click body with them.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutActivity$1$AjcClosure1 extends AroundClosure {
	public AboutActivity$1$AjcClosure1(Object [] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AboutActivity$1.onClickAroundBody0((AboutActivity$1) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
