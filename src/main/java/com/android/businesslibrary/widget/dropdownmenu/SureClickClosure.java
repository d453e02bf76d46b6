/*
 * AspectJ around-closure for the confirm button: run unpacks the listener, view and join point
 * that SureClickListener.onClick stored, and calls onClickAroundBody.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickClosure extends AroundClosure {
    public SureClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SureClickListener.onClickAroundBody((SureClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
