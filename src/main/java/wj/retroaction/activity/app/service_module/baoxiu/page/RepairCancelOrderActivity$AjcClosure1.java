/*
 * Wraps the activity's click body for AspectJ around advice: run ignores its args, unpacks the
 * activity, View and JoinPoint held in state, calls onClick_aroundBody0, and returns null.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairCancelOrderActivity$AjcClosure1 extends AroundClosure {
  public RepairCancelOrderActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
      // state is the array given to the constructor, in the order onClick builds it.
      Object[] state = (Object[]) this.state;
      RepairCancelOrderActivity.onClick_aroundBody0((RepairCancelOrderActivity)state[0],(View)state[1],(JoinPoint)state[2]);
      return  null;
  }
}
