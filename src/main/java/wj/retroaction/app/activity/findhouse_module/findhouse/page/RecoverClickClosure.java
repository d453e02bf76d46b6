/*
 * Around closure for the recover button: its state holds the listener, the clicked view and the
 * join point in that order, and run passes them to onClickAroundBody when the click aspect
 * proceeds.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ工程
 */

public class RecoverClickClosure extends AroundClosure {
	public RecoverClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RecoverClickListener.onClickAroundBody((RecoverClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
