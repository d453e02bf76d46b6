/*
 * Carries the activity, the clicked view and the join point from TestActivity.onClick to the
 * advice; run ignores its argument and calls TestActivity.handleClick with them.
 */
package com.android.businesslibrary.test;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestActivityClickClosure extends AroundClosure {
    public TestActivityClickClosure(Object[] args) {super(args);}
    @Override
    public Object run(Object[] args) { Object[] state = this.state; TestActivity.handleClick((TestActivity) state[0], (View) state[1], (JoinPoint) state[2]); return null;}
}
