/*
 * Closes the city picker when its close control is tapped. ChangeCityClickListener.onClickBody
 * creates this listener and it reaches the fragment through that owner. Once the single-click
 * aspect proceeds with its CloseCityClickClosure, onClickBody logs the tap, closes the fragment's
 * mdialog and resets the title arrow to the down icon. CitySelectListener applies the same reset
 * after a choice.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.R;

class CloseCityClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickPoint = null;
	final ChangeCityClickListener owner;
	CloseCityClickListener(ChangeCityClickListener owner) {
		this.owner = owner;
	}
	static {
		initPoints();
	}
	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", CloseCityClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$2$2", "android.view.View", "v", "", "void"), 394);
	}
	static final void onClickBody(CloseCityClickListener listener, View v, JoinPoint point) {
		SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_CloseCity_click");
		// mdialog is read at tap time, so the call closes the picker most recently opened by
		// ChangeCityClickListener.
		listener.owner.fragment.mdialog.dismiss();
		listener.owner.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_down);
	}
	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new CloseCityClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
