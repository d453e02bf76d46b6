/*
 * Carries the activity, clicked view and join point for one click and, when run, calls
 * CleanOrderDetailActivity.handleClick with them.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanOrderDetailActivity$ClickClosure extends AroundClosure {
    public CleanOrderDetailActivity$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the args array built in onClick: activity, then view, then
        // join point.
        CleanOrderDetailActivity.handleClick((CleanOrderDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
