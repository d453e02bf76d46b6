/*
 * Around-closure for the phone click. When run, it unpacks the listener, view and join point from
 * state slots 0, 1 and 2, in the order they were packed, and calls
 * ListQuickAdapterPhoneListener.handleClick, returning null for the void handler.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListQuickAdapterPhoneClickClosure extends AroundClosure {
    public ListQuickAdapterPhoneClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        ListQuickAdapterPhoneListener.handleClick((ListQuickAdapterPhoneListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
