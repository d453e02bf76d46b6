/*
 * AspectJ around-closure that, when the click aspect proceeds, takes the saved fragment, view and
 * join point from its state array and runs PasswordLoginFragment's real click handling.
 */
package com.android.businesslibrary.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordLoginFragment$AjcClosure1 extends AroundClosure {
    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        PasswordLoginFragment.onClickAround((PasswordLoginFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

    public PasswordLoginFragment$AjcClosure1(Object[] args) {
        super(args);
    }
}
