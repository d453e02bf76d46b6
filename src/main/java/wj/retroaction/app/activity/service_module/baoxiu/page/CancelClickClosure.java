/*
 * Wraps a pending cancel click so the click aspect can run its body later.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is set by CancelClickListener.onClick (listener, view, join point), and
        // the args parameter is not used.
        CancelClickListener.onClickBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
