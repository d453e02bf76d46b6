/*
 * Holds the listener, clicked view and join point and, when the click aspect invokes run, passes
 * them to DismissDialogListener.onClickBody; always returns null.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissDialogClosure extends AroundClosure{
    public DismissDialogClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissDialogListener.onClickBody((DismissDialogListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
