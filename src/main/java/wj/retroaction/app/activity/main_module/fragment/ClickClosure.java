/*
 * Around-closure that carries a MineFragment click through an aspect. When run, it unpacks the
 * saved fragment, view and join point and calls MineFragment.handleClick.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
  public ClickClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    MineFragment.handleClick((MineFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
