/*
 * Carries the listener, the view and the join point to DismissOnClickListener's click body when
 * the around advice proceeds.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissOnClickListenerClosure extends AroundClosure {
    public DismissOnClickListenerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the array stored at construction, not the run argument. The slot order must match
        // the array built in DismissOnClickListener.onClick.
        DismissOnClickListener.onClick_aroundBody0((DismissOnClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
