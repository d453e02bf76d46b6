/*
 * AroundClosure whose run unpacks the saved state and calls TitleClickListener.onClickAroundBody
 * with it.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//=======================自动生成的内部代理类=======================================

public class TitleClickListenerClosure extends AroundClosure{
	public TitleClickListenerClosure(Object[] state) {
   		super(state);
 	}
	@Override
	public Object run(Object[] args) {
    	// The args parameter is ignored: slot 0 is the listener, 1 the view, 2 the join point, as
    	// filled in onClick.
    	Object[] state = this.state;
    	TitleClickListener.onClickAroundBody(
    	        (TitleClickListener) state[0],
    	        (View) state[1],
    	        (JoinPoint) state[2]);
    	// Returns null because the onClick it stands for returns void.
    	return null;
  	}
}
