/*
 * Unpacks the state array captured by the article-row click listener and calls
 * simpleOnItemClickBody with it, so that AllClickSingleAspect's around advice can run the original
 * click through this closure.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class Fragment_Tab_2_YueDu$1$AjcClosure1 extends AroundClosure {
	public Fragment_Tab_2_YueDu$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Fragment_Tab_2_YueDu$1 listener = (Fragment_Tab_2_YueDu$1) state[0];
		BaseQuickAdapter adapter = (BaseQuickAdapter) state[1];
		View view = (View) state[2];
		// Slot 3 holds the position boxed as an object, and Conversions.intValue turns it back
		// into an int. The slot order must match the array built in SimpleOnItemClick.
		int position = Conversions.intValue(state[3]);
		Fragment_Tab_2_YueDu$1.simpleOnItemClickBody(listener, adapter, view, position, (JoinPoint) state[4]);
		return null;
	}
}
