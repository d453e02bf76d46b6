/*
 * Holds a pending submit-button click for AllClickSingleAspect: state holds the activity, view and
 * join point in that order, and run passes them to onClickBody, ignoring its args parameter.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactRenewClickClosure extends AroundClosure {
    public CompactRenewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompactRenewActivity.onClickBody((CompactRenewActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
