/*
 * Around-advice closure for the clear-all click: run unpacks the state array as listener, view and
 * join point, in the order ClearAllClickListener.onClick packs it, and runs the listener's body,
 * returning null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearAllClickClosure extends AroundClosure {
    public ClearAllClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearAllClickListener.onClick_aroundBody0(
                (ClearAllClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
