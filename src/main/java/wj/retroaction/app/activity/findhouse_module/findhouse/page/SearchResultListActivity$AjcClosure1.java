/*
 * Holds the activity, the clicked view and the join point so AllClickSingleAspect can run
 * SearchResultListActivity.onClickAroundBody. run() casts the state back in that packing order and
 * returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchResultListActivity$AjcClosure1 extends AroundClosure {
  public SearchResultListActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    SearchResultListActivity.onClickAroundBody((SearchResultListActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
