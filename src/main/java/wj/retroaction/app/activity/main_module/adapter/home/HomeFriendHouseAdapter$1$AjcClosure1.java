/*
 * Carries one click's listener, view and join point into AllClickSingleAspect's around advice,
 * which calls run to perform the friend-house click body.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFriendHouseAdapter$1$AjcClosure1
  extends AroundClosure
{
  public HomeFriendHouseAdapter$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    // Unpacks state in the listener's packing order (listener, view, join point); run's args are
    // not used.
    Object[] state = this.state;
    HomeFriendHouseAdapter$1.onClick_aroundBody0((HomeFriendHouseAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
