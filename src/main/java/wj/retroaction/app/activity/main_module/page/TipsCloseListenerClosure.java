/*
 * Carries the close listener, clicked view and join point into AllClickSingleAspect; when the
 * aspect proceeds, run unpacks them from state in that order, calls TipsCloseListener.onClickBody
 * and returns null.
 */
package wj.retroaction.app.activity.main_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipsCloseListenerClosure extends AroundClosure {
    public TipsCloseListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TipsCloseListener.onClickBody((TipsCloseListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
