/*
 * Carries the cancel listener's click body through around-advice: the state array holds the
 * listener, the clicked view and the join point, and run unpacks them in that order.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindHouseSearchActivity$1$AjcClosure1 extends AroundClosure {
   public FindHouseSearchActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      FindHouseSearchActivity$1.onClick_aroundBody0((FindHouseSearchActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
