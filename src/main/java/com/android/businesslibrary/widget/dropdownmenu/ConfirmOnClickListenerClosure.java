/*
 * Carries the confirm listener, the view and the join point to ConfirmOnClickListener's click body
 * when the around advice proceeds.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmOnClickListenerClosure extends AroundClosure {
    public ConfirmOnClickListenerClosure(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Uses the stored state array rather than the run argument. Its order must match the array
        // built in ConfirmOnClickListener.onClick.
        ConfirmOnClickListener.onClick_aroundBody0((ConfirmOnClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
