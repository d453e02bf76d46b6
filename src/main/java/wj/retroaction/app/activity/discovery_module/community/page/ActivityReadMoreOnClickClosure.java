/*
 * Closure holding the activity, clicked view and join point in its state array; when run, it calls
 * ActivityReadMore.onClickAroundBody0 with them and returns null.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityReadMoreOnClickClosure extends AroundClosure {

  public ActivityReadMoreOnClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ActivityReadMore.onClickAroundBody0((ActivityReadMore) state[0],
        (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
