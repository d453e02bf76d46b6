/*
 * Closure that holds the activity, the clicked view and the join point in its state, and when run
 * passes them to the activity's static click body and returns null.
 */
package com.android.businesslibrary.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountAppealActivity$AjcClosure1 extends AroundClosure {
    public AccountAppealActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AccountAppealActivity.onClickAroundBody((AccountAppealActivity) this.state[0], 
                (View) this.state[1], 
                (JoinPoint) this.state[2]);
        return null;
    }
}
