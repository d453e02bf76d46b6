/*
 * Stores the activity, the clicked view and its join point as closure state; run casts them back
 * in that order and calls UserInfoActivity.onClickBody.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

	public OnClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		UserInfoActivity.onClickBody((UserInfoActivity) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
