/*
 * Holds the listener, clicked view and join point in its state array and, when the click aspect
 * invokes run, passes them to CallServiceListener.onClickBody; it always returns null.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallServiceClosure extends AroundClosure{
    public CallServiceClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallServiceListener.onClickBody((CallServiceListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
