/*
 * Carries one search-result tap into FindHouseByCompanyActivity.handleSearchItemClick. run reads
 * the stored state array in a fixed order (activity, adapter, view, boxed position, join point),
 * unboxes the position with Conversions.intValue and returns null.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FindHouseByCompanyActivity$ItemClickClosure extends AroundClosure { public FindHouseByCompanyActivity$ItemClickClosure(Object[] args) { super(args); } @Override public Object run(Object[] args) { Object[] state = this.state; FindHouseByCompanyActivity.handleSearchItemClick((FindHouseByCompanyActivity) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]); return null; } }
