/*
 * Around-advice closure that, when run, unpacks the saved activity, clicked view and join point
 * from its state array, calls the activity's real click body and returns null.
 */
package com.android.businesslibrary.login.resetpassword;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPasswordActivity$AjcClosure1 extends AroundClosure {
   public ForgetPasswordActivity$AjcClosure1(Object[] args) {
      super(args);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ForgetPasswordActivity.onClick_aroundBody0((ForgetPasswordActivity)state[0],(View)state[1],(JoinPoint)state[2]);
      return null;
   }
}
