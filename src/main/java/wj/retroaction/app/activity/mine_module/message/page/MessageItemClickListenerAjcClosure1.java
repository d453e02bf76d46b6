/*
 * Runs MessageItemClickListener.simpleOnItemClickAroundBody as an AspectJ AroundClosure: the
 * constructor keeps the argument array as state, and run casts slots 0–4 to the listener, adapter,
 * view, an int unboxed with Conversions.intValue and the JoinPoint, then returns null.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageItemClickListenerAjcClosure1 extends AroundClosure {
  public MessageItemClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MessageItemClickListener.simpleOnItemClickAroundBody(((MessageItemClickListener)state[0]), (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), ((JoinPoint)state[4]));
    return null;
  }
}
