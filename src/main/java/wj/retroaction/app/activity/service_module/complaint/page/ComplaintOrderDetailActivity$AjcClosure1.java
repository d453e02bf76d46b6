/*
 * Holds the activity, the clicked view and the join point so the single-click aspect can later run
 * the menu click body; run unpacks them in the order onClick packed them.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComplaintOrderDetailActivity$AjcClosure1 extends AroundClosure {
   public ComplaintOrderDetailActivity$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ComplaintOrderDetailActivity.onClick_aroundBody0((ComplaintOrderDetailActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
