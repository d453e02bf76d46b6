/*
 * Wraps a pending confirm click so the click aspect can run its body later.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkClickClosure extends AroundClosure {

    public OkClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is set by OkClickListener.onClick (listener, view, join point), and args
        // is not used.
        OkClickListener.onClickBody((OkClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
