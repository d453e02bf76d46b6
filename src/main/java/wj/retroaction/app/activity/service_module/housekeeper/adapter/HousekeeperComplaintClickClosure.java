/*
 * Holds the listener, view and join point as state in that order; run unpacks them and invokes the
 * complaint button's body, returning null since that body is void.
 */
package wj.retroaction.app.activity.service_module.housekeeper.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HousekeeperComplaintClickClosure extends AroundClosure {
   public HousekeeperComplaintClickClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      HousekeeperComplaintClickListener.onClick_aroundBody0((HousekeeperComplaintClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
