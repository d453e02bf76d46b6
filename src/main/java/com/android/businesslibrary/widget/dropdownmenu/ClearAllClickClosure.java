/*
 * AspectJ around-closure for the clear button: run unpacks the state array built in
 * ClearAllClickListener.onClick, in the order listener, view, join point, and calls
 * onClickAroundBody with them.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearAllClickClosure extends AroundClosure {
    public ClearAllClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearAllClickListener.onClickAroundBody((ClearAllClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
