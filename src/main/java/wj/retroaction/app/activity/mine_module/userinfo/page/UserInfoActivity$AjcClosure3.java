/*
 * Wraps the bottom-menu body as an AspectJ around-closure: run ignores its argument array, unpacks
 * activity, anchor view, item list and join point from the stored state, calls
 * showBottomMenu_aroundBody2 and returns null.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserInfoActivity$AjcClosure3 extends AroundClosure {
	public UserInfoActivity$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		UserInfoActivity.showBottomMenu_aroundBody2((UserInfoActivity) state[0],
				(View) state[1], (List) state[2], (JoinPoint) state[3]);
		return null;
	}
}
