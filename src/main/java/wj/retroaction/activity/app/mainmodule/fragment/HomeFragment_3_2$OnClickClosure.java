/*
 * Runs the fragment's own click body for around advice, taking the fragment, the view and the join
 * point from the closure state.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment_3_2$OnClickClosure
  extends AroundClosure
{
  public HomeFragment_3_2$OnClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    HomeFragment_3_2.onClickBody((HomeFragment_3_2)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
