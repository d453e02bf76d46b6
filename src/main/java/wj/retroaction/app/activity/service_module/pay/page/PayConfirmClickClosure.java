/*
 * AspectJ around-closure that holds the activity, clicked view and join point so the single-click
 * aspect can run the click handling.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayConfirmClickClosure extends AroundClosure {
    public PayConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and reads state in the order onClick builds it: activity, view, join point.
        PayConfirmActivity.handleClick((PayConfirmActivity) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
