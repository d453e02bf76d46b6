/*
 * Captures one tap on the first confirm button so that AllClickSingleAspect can replay it. run
 * unpacks the listener, view and join point from its state and calls
 * JsConfirmDialogButton0Listener.onClickBody.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

    public class JsConfirmDialogButton0ListenerClosure extends AroundClosure {  public JsConfirmDialogButton0ListenerClosure(Object[] args) { super(args); }
        /**
         * Reads from the stored state, not from args, in the order onClick packed it. It returns
         * null because the click has no result.
         */
        @Override
        public Object run(Object[] args) { Object[] state = this.state;JsConfirmDialogButton0Listener listener = (JsConfirmDialogButton0Listener)state[0]; View view = (View)state[1]; JoinPoint joinPoint = (JoinPoint)state[2]; JsConfirmDialogButton0Listener.onClickBody(listener, view, joinPoint); return null; }}
