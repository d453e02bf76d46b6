/*
 * Holds the activity, the clicked view and its join point in its state array, so the click aspect
 * can later run CompactSendPDFActivity.handleClick by calling run.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactSendPDFActivity$AjcClosure1 extends AroundClosure {
	public CompactSendPDFActivity$AjcClosure1(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		// The slot order {activity, view, join point} must match the array built in
		// CompactSendPDFActivity.onClick, and the args passed to run are ignored.
		Object[] parameters = this.state;
		CompactSendPDFActivity thisObj = (CompactSendPDFActivity) parameters[0];
		View view = (View) parameters[1];
		JoinPoint joinpoint = (JoinPoint) parameters[2];
		CompactSendPDFActivity.handleClick(thisObj, view, joinpoint);
		return null;
	}
}
