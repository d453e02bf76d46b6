/*
 * Closure that replays a ConfirmNegativeListener click: run unpacks the saved state array as
 * listener, clicked View and JoinPoint, then calls onClickAroundBody and returns null.
 */
package com.android.businesslibrary.webview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmNegativeListener$AjcClosure1 extends AroundClosure {
  public ConfirmNegativeListener$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ConfirmNegativeListener.onClickAroundBody(((ConfirmNegativeListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
