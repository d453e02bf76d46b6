/*
 * Carries one click's listener, view and join point into AllClickSingleAspect's around advice,
 * which calls run to perform the discount-house click body.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeDisCountHouseAdapter$1$AjcClosure1
  extends AroundClosure
{
  public HomeDisCountHouseAdapter$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks state in the order the listener packed it (listener, view, join point); run's own
    // args are ignored.
    Object[] state = this.state;
    HomeDisCountHouseAdapter$1.onClick_aroundBody0((HomeDisCountHouseAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
