/*
 * Opens the shared-apartment search route from the home tile that showFindHouseIcon wires up, then
 * logs the tap with the user id. onClick does not route directly. It passes a
 * SharedHouseClickClosure holding itself, the view and a join point to the single-click aspect,
 * and onClickBody runs only when that advice proceeds.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SharedHouseClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart
			clickPoint = null;
	final HomeFragment_3_2 fragment ;
	SharedHouseClickListener(HomeFragment_3_2 fragment){
		this.fragment=fragment ;
	}
	static {
		initPoints();
	}

	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", SharedHouseClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$12", "android.view.View", "v", "", "void"), 790);
	}

	static final void onClickBody(SharedHouseClickListener listener, View v, JoinPoint point) {
		RouterUtil.openActivityByRouter(listener.fragment.mContext, "ishangzu://findhouse/findhouse_activity?command=hezu");
		SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "index_HeHouse_click");
	}

	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new SharedHouseClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Throws any Throwable unchecked through a generic cast, so onClick needs no throws clause.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
