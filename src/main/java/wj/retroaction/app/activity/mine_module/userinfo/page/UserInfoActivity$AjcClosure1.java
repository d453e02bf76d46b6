/*
 * Wraps the activity's click body as an AspectJ around-closure: run ignores its argument array,
 * unpacks activity, clicked view and join point from the stored state, calls onClick_aroundBody0
 * and returns null.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$AjcClosure1 extends AroundClosure {
	public UserInfoActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		UserInfoActivity.onClick_aroundBody0((UserInfoActivity) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
