/*
 * Carries the activity, anchor view, menu items and join point of a permission-checked menu call;
 * run restores them in that order and shows the menu through UserInfoActivity.showBottomMenuBody.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import android.view.View;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowBottomMenuClosure extends AroundClosure {

	public ShowBottomMenuClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		UserInfoActivity.showBottomMenuBody((UserInfoActivity) state[0],
				(View) state[1], (List) state[2], (JoinPoint) state[3]);
		return null;
	}
}
