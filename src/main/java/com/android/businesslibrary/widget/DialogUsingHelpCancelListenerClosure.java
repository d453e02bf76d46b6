/*
 * Holds one cancel-button click as state so that AllClickSingleAspect can run it later. run
 * unpacks the listener, view and join point and calls DialogUsingHelpCancelListener.onClickBody.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

    public class DialogUsingHelpCancelListenerClosure extends AroundClosure {  public DialogUsingHelpCancelListenerClosure(Object[] args) { super(args); }
        /**
         * The array positions must match the order onClick packed them in: listener, view, join
         * point. It returns null because the click has no result.
         */
        @Override
        public Object run(Object[] args) { Object[] state = this.state;DialogUsingHelpCancelListener listener = (DialogUsingHelpCancelListener)state[0]; View view = (View)state[1]; JoinPoint joinPoint = (JoinPoint)state[2]; DialogUsingHelpCancelListener.onClickBody(listener, view, joinPoint); return null; }}
