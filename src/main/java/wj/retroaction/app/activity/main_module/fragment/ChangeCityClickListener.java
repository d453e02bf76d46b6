/*
 * Opens the city picker when the city title on the home page is tapped. After the single-click
 * aspect lets its closure proceed, onClickBody logs the tap, flips the title arrow icon, builds a
 * fresh HomeCityDialog in the fragment's mdialog field and shows it. The select and close
 * listeners it creates both receive this listener as owner, which is how they reach the same
 * fragment and dialog later.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.widget.HomeCityDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.R;

class ChangeCityClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart
			clickPoint = null;
	final HomeFragment_3_2 fragment ;
	ChangeCityClickListener(HomeFragment_3_2 fragment){
		this.fragment=fragment ;
	}
	static {
		initPoints();
	}

	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", ChangeCityClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$2", "android.view.View", "v", "", "void"), 338);
	}

	static final void onClickBody(ChangeCityClickListener listener, View v, JoinPoint point) {
		SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ChangeCity_click");
		// Switches to the up arrow while the picker is open; CitySelectListener and
		// CloseCityClickListener switch it back to the down arrow.
		listener.fragment.titlebar_iv_left.setBackgroundResource(R.mipmap.icon_pop_up);
		// A new dialog is created on every tap and replaces the previous reference, so the close
		// and select listeners always act on the newest one.
		listener.fragment.mdialog = new HomeCityDialog(listener.fragment.mContext, R.style.dialog);
		// The current title text is passed in alongside cityList so the picker can show which city
		// is active.
		listener.fragment.mdialog.init(listener.fragment.mContext, listener.fragment.cityList, listener.fragment.city.getText().toString(), new CitySelectListener(listener), new CloseCityClickListener(listener));
		listener.fragment.mdialog.show();
	}

	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new ChangeCityClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
