/*
 * Holds the arguments of a photo tap so the single-click aspect can run the tap body later. The
 * state array carries the listener, adapter, view, boxed position and join point. run unpacks them
 * in that order and calls SimpleOnItemClick_aroundBody0.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComplaintOrderDetailActivity$1$AjcClosure1 extends AroundClosure {
   public ComplaintOrderDetailActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      ComplaintOrderDetailActivity$1.SimpleOnItemClick_aroundBody0((ComplaintOrderDetailActivity$1)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
