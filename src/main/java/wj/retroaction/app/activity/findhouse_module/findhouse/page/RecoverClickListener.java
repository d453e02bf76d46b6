/*
 * Click handler for the map's recover button, holding the activity it acts on. onClick wraps the
 * real work in a join point and a RecoverClickClosure, then lets AllClickSingleAspect decide
 * whether to proceed. The body clears the POI markers and category selection, then switches
 * between centring on the house and centring on the device's own fix.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecoverClickListener implements View.OnClickListener {
	final FindHouseDetailMapActivity activity;//注意是外部类

	RecoverClickListener(FindHouseDetailMapActivity activity) {
		this.activity = activity;
	}


	private static JoinPoint.StaticPart onClickJoinPoint;

	static {
		preClinit();
	}

	private static void preClinit() {
		Factory factory = new Factory("FindHouseDetailMapActivity.java", RecoverClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.RecoverClickListener", "android.view.View", "view", "", "void"), 175);
	}

	/**
	 * Resets the overlay, the radio buttons and the selected category first. If the map was
	 * dragged or is showing self, it returns to the house; otherwise it goes to self only when a
	 * fix exists. With no fix and no drag, only the reset happens.
	 */
	static final void onClickAroundBody(RecoverClickListener recoverClickListener, View view, JoinPoint joinPoint) {//这里是被注入的代码
		recoverClickListener.activity.clearOverlay();//清空覆盖物
		recoverClickListener.activity.resetBottomMenu();//重置底部选项
		recoverClickListener.activity.mCurrentPosition = -1;//重置点击的内容

		if (recoverClickListener.activity.flagScroll) {//房源
			// The current point is updated before the camera moves, so the location callback's
			// icon check compares against the new target.
			recoverClickListener.activity.currentlongitude=recoverClickListener.activity.longitude;
			recoverClickListener.activity.currentlatitude=recoverClickListener.activity.latitude;
			recoverClickListener.activity.gotToHouse();
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_Recovery_click");
		} else if (recoverClickListener.activity.selflatitude > 0 && recoverClickListener.activity.selflongitude > 0) {
			recoverClickListener.activity.currentlongitude=recoverClickListener.activity.selflongitude;
			recoverClickListener.activity.currentlatitude=recoverClickListener.activity.selflatitude;
			recoverClickListener.activity.gotoSelf();
			SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseMapDetails_Location_click");
		}

	}

	@Override
	public void onClick(View view) {
		try {
			// The state order must match the casts in RecoverClickClosure.run: listener, view,
			// join point.
			JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
			AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, view, makeJP};
			RecoverClickClosure closure = new RecoverClickClosure(state);
			ProceedingJoinPoint makeAjc = closure.linkClosureAndJoinPoint(69648);
			aspectOf.aroundSingleClick(makeAjc);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	//不声明受检异常地重新抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
