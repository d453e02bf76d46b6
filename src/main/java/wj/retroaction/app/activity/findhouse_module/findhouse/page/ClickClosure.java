/*
 * Holds the activity and the clicked view as AroundClosure state; run casts the first two entries
 * and calls FindHouseDetailActivity.onClickBody, returning null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
	public ClickClosure(Object[] args){
		super(args);
	}
	
	@Override
	public Object run(Object[] args){
		Object[] state = this.state;
		// 由单击切面放行后执行原点击逻辑
		((FindHouseDetailActivity) state[0]).onClickBody((View) state[1]);
		return null;
	}
}
