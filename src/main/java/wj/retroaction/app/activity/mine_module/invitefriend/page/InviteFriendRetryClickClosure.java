/*
 * Carries a retry listener, the clicked view and its join point for AllClickSingleAspect; run
 * unpacks them in that order, calls InviteFriendRetryClickListener.handleClick and returns null.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InviteFriendRetryClickClosure extends AroundClosure {
	public InviteFriendRetryClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		InviteFriendRetryClickListener.handleClick((InviteFriendRetryClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
		return null;
	}
}
