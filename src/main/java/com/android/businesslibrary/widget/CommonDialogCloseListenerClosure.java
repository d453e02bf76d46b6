/*
 * Carries the arguments of one close-icon click into AllClickSingleAspect's around advice. When
 * the advice proceeds, it replays the click by calling CommonDialogCloseListener.onClickBody.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

    public class CommonDialogCloseListenerClosure extends AroundClosure {  public CommonDialogCloseListenerClosure(Object[] args) { super(args); }
        /**
         * Reads the listener, view and join point from the stored state in the order onClick
         * packed them, not from args.
         */
        @Override
        public Object run(Object[] args) { Object[] state = this.state;CommonDialogCloseListener listener = (CommonDialogCloseListener)state[0]; View view = (View)state[1]; JoinPoint joinPoint = (JoinPoint)state[2]; CommonDialogCloseListener.onClickBody(listener, view, joinPoint); return null; }}
