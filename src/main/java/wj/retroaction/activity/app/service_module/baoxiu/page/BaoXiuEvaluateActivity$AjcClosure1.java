/*
 * AspectJ around-closure for BaoXiuEvaluateActivity.onClick: run takes the activity, the clicked
 * View and the join point from its state array, in that order, and runs the click body.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaoXiuEvaluateActivity$AjcClosure1 extends AroundClosure {
  public BaoXiuEvaluateActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BaoXiuEvaluateActivity.onClick_aroundBody0((BaoXiuEvaluateActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
