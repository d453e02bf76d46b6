/*
 * Holds one list-item click's arguments as closure state. When run, it unpacks them in a fixed
 * order and calls ItemClickListener.simpleOnItemClickBody, so the array layout must match what
 * SimpleOnItemClick builds.
 */
package wj.retroaction.activity.app.mine_module.userinfo.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {

	public ItemClickClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		ItemClickListener.simpleOnItemClickBody((ItemClickListener) state[0],
				(BaseQuickAdapter) state[1],
				(View) state[2], Conversions.intValue(state[3]),
				(JoinPoint) state[4]);
		return null;
	}
}
