/*
 * Carries the activity, clicked view and join point for AllClickSingleAspect; when the advice
 * proceeds, run unpacks them in that order and calls InviteFriendActivity.handleClick.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteFriendClickClosure extends AroundClosure {
	public InviteFriendClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		InviteFriendActivity.handleClick((InviteFriendActivity) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
