/*
 * Closure the single-click aspect can run for the equipment toggle; it unpacks listener, view and
 * join point in the order ConfigToggleListener packs them and calls handleClick.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigToggleListener$AjcClosure1 extends AroundClosure {
  public ConfigToggleListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ConfigToggleListener listener = (ConfigToggleListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    ConfigToggleListener.handleClick(listener, view, joinPoint);

    return null;

  }

}
