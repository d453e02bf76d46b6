/*
 * Wraps the activity's click body as an AspectJ around closure: run reads the activity, the
 * clicked view and the join point from the captured state array, calls onClick_aroundBody0 and
 * returns null.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactSurrenderReasonActivity$AjcClosure1 extends AroundClosure {
    public CompactSurrenderReasonActivity$AjcClosure1 (Object[] args) {
        super(args);
    }
    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        CompactSurrenderReasonActivity.onClick_aroundBody0(( CompactSurrenderReasonActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
