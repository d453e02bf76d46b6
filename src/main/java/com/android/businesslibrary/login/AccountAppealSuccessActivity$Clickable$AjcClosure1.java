/*
 * Closure holding a Clickable span, the clicked view and the join point; running it forwards those
 * three state entries to the span's static click body and returns null.
 */
package com.android.businesslibrary.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountAppealSuccessActivity$Clickable$AjcClosure1 extends AroundClosure {
    public AccountAppealSuccessActivity$Clickable$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        AccountAppealSuccessActivity.Clickable.onClickAroundBody((AccountAppealSuccessActivity.Clickable) this.state[0], 
                (View) this.state[1], 
                (JoinPoint) this.state[2]);
        return null;
    }
}
