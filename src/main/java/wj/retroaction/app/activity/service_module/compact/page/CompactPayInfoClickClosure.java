/*
 * Holds a pending footer click so AllClickSingleAspect can run it: state holds the listener, view
 * and join point in that order, and run passes them to onClickBody, ignoring its own args
 * parameter.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactPayInfoClickClosure extends AroundClosure {
    public CompactPayInfoClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompactPayInfoClickListener.onClickBody((CompactPayInfoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
