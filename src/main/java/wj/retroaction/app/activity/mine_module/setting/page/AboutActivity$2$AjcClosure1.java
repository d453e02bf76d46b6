/*
 * Carries the listener, view and join point to AboutActivity$2.onClickAroundBody0 when the click
 * aspect lets the tap through.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutActivity$2$AjcClosure1 extends AroundClosure {
	public AboutActivity$2$AjcClosure1(Object [] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		AboutActivity$2.onClickAroundBody0((AboutActivity$2) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
