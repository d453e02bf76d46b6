/*
 * Wraps a list item click as an around closure: run reads the activity, adapter, view, boxed
 * position and join point from state by index, unboxes the position with Conversions.intValue and
 * calls onItemClickAround.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HouseProjectActivity$OnItemClickClosure extends AroundClosure
{
	public HouseProjectActivity$OnItemClickClosure(Object[] args){super(args);}

	@Override
	public Object run(Object[] args)
	{
		Object [] state = this.state;
		HouseProjectActivity.onItemClickAround((HouseProjectActivity)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
		return null;
	}
}
