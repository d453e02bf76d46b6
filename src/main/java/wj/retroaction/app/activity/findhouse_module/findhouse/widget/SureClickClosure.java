/*
 * Around-advice closure for the confirm click: run unpacks listener, view and join point in the
 * order SureClickListener.onClick stores them, runs its body, and returns null because that body
 * is void.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickClosure extends AroundClosure {
    public SureClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SureClickListener.onClick_aroundBody0(
                (SureClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
