/*
 * Closure that the click aspect runs for a real submit: it unpacks the activity, view and join
 * point that onClick stored and calls submitOnClick.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairContentClickClosure extends AroundClosure {
	public RepairContentClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args){
		// Reads the state captured at construction, not the run arguments, so its indices must
		// match the array built in onClick.
		Object[] state = this.state;
		RepairContentActivity target = (RepairContentActivity)state[0];
		RepairContentActivity.submitOnClick(target,(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
