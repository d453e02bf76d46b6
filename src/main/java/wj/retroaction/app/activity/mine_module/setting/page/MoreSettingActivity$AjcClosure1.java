/*
 * Bundles the activity, clicked view and join point so the click aspect can run
 * MoreSettingActivity.onClickAroundBody0 when it proceeds.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoreSettingActivity$AjcClosure1 extends AroundClosure {
	public MoreSettingActivity$AjcClosure1(Object [] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		MoreSettingActivity.onClickAroundBody0((MoreSettingActivity) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
