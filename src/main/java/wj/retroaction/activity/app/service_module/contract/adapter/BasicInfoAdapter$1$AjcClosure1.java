/*
 * Closure that the click aspect runs to execute the listener's real click body. It unpacks the
 * listener, the view and the join point from the state array, in the order
 * BasicInfoAdapter$1.onClick packs them.
 */
package wj.retroaction.activity.app.service_module.contract.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BasicInfoAdapter$1$AjcClosure1 extends AroundClosure {
  public BasicInfoAdapter$1$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;

    BasicInfoAdapter$1.onClick_aroundBody0((BasicInfoAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
