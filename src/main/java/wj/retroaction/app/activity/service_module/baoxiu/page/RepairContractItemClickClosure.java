/*
 * Closure that the click aspect runs for a tap on a contract-list item. It unpacks the listener,
 * adapter, view, boxed position and join point in the order SimpleOnItemClick packed them, then
 * calls simpleOnItemClickBody.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RepairContractItemClickClosure extends AroundClosure {
	public RepairContractItemClickClosure(Object[] args) {
		super(args);
	}
	@Override
	public Object run(Object[] args){
		Object[] state = this.state;
		// Conversions.intValue unboxes the position, which is stored in state as an Integer
		// object.
		RepairContractItemClickListener.simpleOnItemClickBody((RepairContractItemClickListener)state[0],(BaseQuickAdapter)state[1],(View)state[2],Conversions.intValue(state[3]),(JoinPoint)state[4]);
		return null;
	}
}
