/*
 * Runs QiYuClickListener.onClickAroundBody as an AspectJ AroundClosure, passing the listener, View
 * and JoinPoint from state slots 0–2; run ignores its own args and returns null.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QiYuClickListenerAjcClosure1 extends AroundClosure {
  public QiYuClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    QiYuClickListener.onClickAroundBody(((QiYuClickListener)state[0]), (View) state[1], ((JoinPoint)state[2]));
    return null;
  }
}
