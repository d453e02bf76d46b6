/*
 * Closure handed to the click aspect; when it runs it unpacks its state as listener, clicked view
 * and join point, calls ShareClickListener._handleClick and returns null.
 */
package com.android.businesslibrary.share;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] params = this.state;
        ShareClickListener._handleClick((ShareClickListener) params[0], (View) params[1], (JoinPoint) params[2]);
        return null;
    }
}
