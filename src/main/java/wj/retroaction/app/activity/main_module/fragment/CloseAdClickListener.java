/*
 * Closes the home ad pop-up when its close icon is tapped. onClick hands a CloseAdClickClosure
 * holding itself, the view and a join point to the single-click aspect. onClickBody closes the
 * fragment's noticeDialog only when that advice proceeds.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseAdClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart
			clickPoint = null;
	final HomeFragment_3_2 fragment ;
	CloseAdClickListener(HomeFragment_3_2 fragment){
		this.fragment=fragment ;
	}
	static {
		initPoints();
	}

	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", CloseAdClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$8", "android.view.View", "v", "", "void"), 654);
	}

	static final void onClickBody(CloseAdClickListener listener, View v, JoinPoint point) {
		// The dialog is read at tap time, so the call acts on whatever dialog showAdDialog
		// assigned most recently. showAdDialog sets noticeDialog before it creates this listener.
		listener.fragment.noticeDialog.dismiss();
	}

	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new CloseAdClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
