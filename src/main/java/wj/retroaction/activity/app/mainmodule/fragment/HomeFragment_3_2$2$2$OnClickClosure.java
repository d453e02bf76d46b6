/*
 * Closure for the city dialog's close control: run reads the listener, view and join point from
 * state and calls the static close body.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment_3_2$2$2$OnClickClosure
  extends AroundClosure
{
  public HomeFragment_3_2$2$2$OnClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeFragment_3_2$2$2.onClickBody((HomeFragment_3_2$2$2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
