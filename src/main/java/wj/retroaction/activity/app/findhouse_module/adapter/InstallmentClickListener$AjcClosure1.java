/*
 * Closure the single-click aspect can run for the installment row; it unpacks listener, view and
 * join point in the order InstallmentClickListener packs them and calls handleClick.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InstallmentClickListener$AjcClosure1 extends AroundClosure {
  public InstallmentClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    InstallmentClickListener listener = (InstallmentClickListener) state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    InstallmentClickListener.handleClick(listener, view, joinPoint);

    return null;

  }

}
