/*
 * Runs the click handling once the single-click aspect proceeds: run unpacks the state from
 * SelfClickListener.onClick (listener, view, join point), calls handleClick, and returns null.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelfClickAroundClosure extends AroundClosure {
    public SelfClickAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RepairOrderListAdapter.SelfClickListener listener = (RepairOrderListAdapter.SelfClickListener) state[0];
        listener.handleClick(listener, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
