package com.android.businesslibrary.login.register;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        // The state array holds the activity, the view and the join point, in that order. run()
        // reads them at those indexes.
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RegisterActivity.onClickBody((RegisterActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
