/*
 * Lets the around advice run the confirm click body: run ignores its own argument, rebuilds the
 * call from the state array given at construction in the order listener, view, join point, and
 * returns null because the click handler returns nothing.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings("ALL")
public class FindHouseRentLayoutOnClickListenerAjcClosure1 extends AroundClosure {
  public FindHouseRentLayoutOnClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    FindHouseRentLayoutOnClickListener inst = (FindHouseRentLayoutOnClickListener) state[0];
    JoinPoint joinPoint = (JoinPoint) state[2];
    View view = (View) state[1];
    FindHouseRentLayoutOnClickListener.onClickAroundBody(inst, view, joinPoint);
    return null;
  }
}
