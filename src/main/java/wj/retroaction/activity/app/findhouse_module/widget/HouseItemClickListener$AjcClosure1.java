/*
 * Unpacks the listener, adapter, view, boxed position and join point stored by
 * HouseItemClickListener and calls the item click body with them.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HouseItemClickListener$AjcClosure1 extends AroundClosure{

	public HouseItemClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Index 3 holds the position boxed by Conversions.intObject, so Conversions.intValue turns
		// it back into an int.
		HouseItemClickListener.simpleOnItemClickBody(
				((HouseItemClickListener)state[0]),
				((BaseQuickAdapter)state[1]),
				((View)state[2]),
				Conversions.intValue(state[3]),
				(JoinPoint)state[4]);
		return null;
	}
}
