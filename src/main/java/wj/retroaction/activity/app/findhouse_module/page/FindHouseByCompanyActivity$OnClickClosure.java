/*
 * Holds one cancel-view click. When run, it passes the stored activity, view and join point, in
 * that order, to FindHouseByCompanyActivity.handleCancelClick and returns null.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindHouseByCompanyActivity$OnClickClosure extends AroundClosure { public FindHouseByCompanyActivity$OnClickClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; FindHouseByCompanyActivity.handleCancelClick((FindHouseByCompanyActivity) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
