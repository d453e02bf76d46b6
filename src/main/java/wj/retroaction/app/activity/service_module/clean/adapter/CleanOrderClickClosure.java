/*
 * Adapts the single-click aspect's callback to CleanOrderClick: run ignores its argument, takes
 * the listener and view from the state array given at construction, calls handleClick and returns
 * null.
 */
package wj.retroaction.app.activity.service_module.clean.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 防重复点击切面回调订单条目点击的闭包
 */
public class CleanOrderClickClosure extends AroundClosure {

	public CleanOrderClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] ___state) {
		CleanOrderAdapter.CleanOrderClick tempCleanOrderClick = (CleanOrderAdapter.CleanOrderClick) state[0];
		View v = (View) state[1];
		tempCleanOrderClick.handleClick(v);
		return null;
	}
}
