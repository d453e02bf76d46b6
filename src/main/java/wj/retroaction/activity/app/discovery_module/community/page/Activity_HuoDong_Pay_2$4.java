/*
 * Routes each click through AllClickSingleAspect instead of running its body directly. onClick
 * builds a join point, wraps itself, the view and that point in a closure, and passes the closure
 * to aroundSingleClick. The body in onClick_aroundBody0 runs only through that closure and hands
 * the clicked view to the owner's selectPayType.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class Activity_HuoDong_Pay_2$4 implements View.OnClickListener {
	final Activity_HuoDong_Pay_2 owner;

	Activity_HuoDong_Pay_2$4(Activity_HuoDong_Pay_2 owner) {
		this.owner = owner;
	}

	static final void onClick_aroundBody0(Activity_HuoDong_Pay_2$4 listener, View view, org.aspectj.lang.JoinPoint point) {
		{
			// The clicked view is passed on, so this listener and Activity_HuoDong_Pay_2$3 share
			// one owner method.
			listener.owner.selectPayType(view);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			org.aspectj.lang.JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
			AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
			Object[] args = new Object[]{this, v, point};
			aspectOf.aroundSingleClick((new Activity_HuoDong_Pay_2$4$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves onClick unchanged through rethrow.
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart clickJoinPoint = null;

	static {
		// Sets clickJoinPoint at class load, before any onClick passes it to makeJP.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("Activity_HuoDong_Pay_2.java", Activity_HuoDong_Pay_2$4.class);
		clickJoinPoint = (JoinPoint.StaticPart) factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.activity.app.discovery_module.community.page.Activity_HuoDong_Pay_2$4", "android.view.View", "v", "", "void"), 278);
	}
}
