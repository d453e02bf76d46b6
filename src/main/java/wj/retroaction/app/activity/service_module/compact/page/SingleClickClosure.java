/*
 * Around-closure that holds the activity, the clicked view and the join point, in that order, and
 * on run passes them to CompactSurrenderActivity.handleClick.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SingleClickClosure extends AroundClosure {
    public SingleClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the stored state, not the run arguments, so the array order must match the one
        // built in onClick.
        Object[] state = this.state;
        CompactSurrenderActivity activity = (CompactSurrenderActivity) state[0];
        CompactSurrenderActivity.handleClick(activity, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
