/*
 * Carries the row-click listener, adapter, view, boxed position and join point, so that
 * AllClickSingleAspect's around advice can call the listener's real item-click body through run().
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SearchResultListActivity$2$AjcClosure1 extends AroundClosure {
  public SearchResultListActivity$2$AjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Unboxes the state in the order SimpleOnItemClick packed it (listener, adapter, view, position,
   * join point). It always returns null because the body it calls is void.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    SearchResultListActivity$2.SimpleOnItemClick_aroundBody0((SearchResultListActivity$2)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
    return null;
  }
}
