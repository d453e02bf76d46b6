/*
 * Closure that replays a ConfirmPositiveListener click: run reads listener, View and JoinPoint
 * from the state array in that order, calls onClickAroundBody, and returns null.
 */
package com.android.businesslibrary.webview;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmPositiveListener$AjcClosure1 extends AroundClosure {
  public ConfirmPositiveListener$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    ConfirmPositiveListener.onClickAroundBody(((ConfirmPositiveListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
    return null;
  }
}
