/*
 * Carries a title click into the around advice. state holds the listener, the clicked view and the
 * join point, in that order, and run unpacks them into onClickAroundBody and returns null for the
 * void click.
 */
package wj.retroaction.app.activity.mine_module.collect.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TitleClickClosure extends AroundClosure{
	public TitleClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object listener = state[0];
		Object view = state[1];
		Object joinPoint = state[2];

		TitleClickListener
				.onClickAroundBody((TitleClickListener) listener, (View) view, (JoinPoint) joinPoint);
		return null;
	}
}
