/*
 * Around-advice closure for CleanQueryFragment.onClick. run ignores its argument and unpacks the
 * fragment, clicked view and join point from the stored state array, in the order onClick builds
 * it. It then calls the real click body and returns null, since onClick is void.
 */
package wj.retroaction.app.activity.service_module.clean.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanQueryFragment$AjcClosure1 extends AroundClosure {
   public CleanQueryFragment$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CleanQueryFragment.onClick_aroundBody0((CleanQueryFragment)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
