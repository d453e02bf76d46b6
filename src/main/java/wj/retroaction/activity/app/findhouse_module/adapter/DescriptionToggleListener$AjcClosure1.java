/*
 * Closure the single-click aspect can run for the description toggle; it unpacks listener, view
 * and join point in the order DescriptionToggleListener packs them and calls handleClick.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DescriptionToggleListener$AjcClosure1 extends AroundClosure {
  public DescriptionToggleListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DescriptionToggleListener listener = (DescriptionToggleListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    DescriptionToggleListener.handleClick(listener, view, joinPoint);

    return null;

  }

}
