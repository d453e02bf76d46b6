/*
 * Around-closure for the phone listener: run reads the listener, clicked view and join point from
 * the saved state and passes them to CleanProgressAdapter$1.onClick_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanProgressAdapter$1$AjcClosure1 extends AroundClosure {
    public CleanProgressAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanProgressAdapter$1.onClick_aroundBody0((CleanProgressAdapter$1)state[0],(View)state[1],(JoinPoint)state[2]);return null;
    }
}
