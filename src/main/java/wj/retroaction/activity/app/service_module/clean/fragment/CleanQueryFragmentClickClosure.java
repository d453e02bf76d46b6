/*
 * AroundClosure that lets the click aspect run CleanQueryFragment.onClickAroundBody; run ignores
 * its argument and reads the stored state array as fragment, view, join point.
 */
package wj.retroaction.activity.app.service_module.clean.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanQueryFragmentClickClosure extends AroundClosure {
  public CleanQueryFragmentClickClosure(Object[] args) {
      super(args);
  }
  public  Object run(Object[] args) {
      Object[] state = (Object[]) this.state;
      CleanQueryFragment.onClickAroundBody((CleanQueryFragment) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
