/*
 * Unpacks the listener, clicked view and join point stored by HideClickListener.onClick and runs
 * the real click body with them.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HideClickListener$AjcClosure1 extends AroundClosure{

	public HideClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state array order is set by HideClickListener.onClick: listener, view, join point.
		HideClickListener.onClickBody(
				((HideClickListener)state[0]),
				((View)state[1]),
				(JoinPoint)state[2]);
		return null;
	}
}
