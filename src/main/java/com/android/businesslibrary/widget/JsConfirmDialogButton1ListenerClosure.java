/*
 * Captures one tap on the second confirm button so that AllClickSingleAspect can replay it. run
 * unpacks the listener, view and join point and calls JsConfirmDialogButton1Listener.onClickBody.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

    public class JsConfirmDialogButton1ListenerClosure extends AroundClosure {  public JsConfirmDialogButton1ListenerClosure(Object[] args) { super(args); }
        /**
         * Takes its values from the stored state, not from args, in the order onClick packed them.
         * It returns null because the click produces no result.
         */
        @Override
        public Object run(Object[] args) { Object[] state = this.state;JsConfirmDialogButton1Listener listener = (JsConfirmDialogButton1Listener)state[0]; View view = (View)state[1]; JoinPoint joinPoint = (JoinPoint)state[2]; JsConfirmDialogButton1Listener.onClickBody(listener, view, joinPoint); return null; }}
