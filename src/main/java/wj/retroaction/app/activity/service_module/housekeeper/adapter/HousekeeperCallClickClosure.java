/*
 * Carries the listener, view and join point as state; when the click aspect proceeds, run calls
 * the call button's body with them and returns null for the void method.
 */
package wj.retroaction.app.activity.service_module.housekeeper.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HousekeeperCallClickClosure extends AroundClosure {
   public HousekeeperCallClickClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      HousekeeperCallClickListener.onClick_aroundBody0((HousekeeperCallClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
