/*
 * Wraps the activity, the clicked view and a join point as an around closure; run reads them back
 * from state in that order, calls onClickAround and returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HouseProjectActivity$OnClickClosure extends AroundClosure
{
	public HouseProjectActivity$OnClickClosure(Object[] args){super(args);}

	@Override
	public Object run(Object[] args)
	{
		Object [] state = this.state;
		HouseProjectActivity.onClickAround((HouseProjectActivity)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
