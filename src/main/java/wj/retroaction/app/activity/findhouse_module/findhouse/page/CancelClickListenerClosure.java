/*
 * Wraps the cancel-button click as an AspectJ around closure, so the click aspect can run
 * CancelClickListener.onClickBody when it proceeds.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickListenerClosure extends AroundClosure {

  public CancelClickListenerClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // The state slots are listener, view and join point, the order in which onClick builds the
    // array.
    Object[] state = this.state;
    FindHouseSearchActivity.CancelClickListener.onClickBody((FindHouseSearchActivity.CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
