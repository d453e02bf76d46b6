/*
 * Closure for the cancel-button advice: run reads the listener, the view and the join point from
 * its stored state, in that order, and calls the listener's handleClick.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanServiceDialogCancelClosure extends AroundClosure {
    public CleanServiceDialogCancelClosure(Object[] args) {super(args);}
    @Override
    public Object run(Object[] args) { Object[] state = this.state; CleanServiceDialogCancelListener.handleClick((CleanServiceDialogCancelListener) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
