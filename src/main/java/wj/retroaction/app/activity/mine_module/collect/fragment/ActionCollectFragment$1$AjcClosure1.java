/*
 * Carries the arguments of one item tap into the around advice. run unpacks the state array in a
 * fixed order (listener, adapter, view, boxed position, join point) and calls the listener's click
 * body with them.
 */
package wj.retroaction.app.activity.mine_module.collect.fragment;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ActionCollectFragment$1$AjcClosure1 extends AroundClosure {
  public ActionCollectFragment$1$AjcClosure1(Object[] args) {
      super(args);
  }
  
  @Override
  public Object run(Object[] args) {
      Object[] state = this.state;
      ActionCollectFragment$1.SimpleOnItemClick_aroundBody0((ActionCollectFragment$1)state[0],(BaseQuickAdapter)state[1],(View)state[2],Conversions.intValue(state[3]),(JoinPoint)state[4]);
      return null;
  }
}
