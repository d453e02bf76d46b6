/*
 * Carries one click's activity, view and join point and, when run, passes them to the matching
 * static handleClick. CompactSuccessActivity and CompactDetailActivity share it, told apart by the
 * class of the first state element.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    /**
     * args becomes the inherited state array that run reads.
     */
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the array built in CompactDetailActivity.onClick and
        // CompactSuccessActivity.onClick: activity, then view, then join point.
        if (state[0] instanceof CompactSuccessActivity) {
            CompactSuccessActivity.handleClick((CompactSuccessActivity) state[0],
                    (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        CompactDetailActivity.handleClick((CompactDetailActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
