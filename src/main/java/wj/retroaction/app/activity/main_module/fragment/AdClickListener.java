/*
 * Handles a tap on the home ad pop-up image. onClick does not act directly. It packs itself, the
 * view and a join point into an AdClickClosure and hands that to the single-click aspect's around
 * advice. onClickBody is reached only through that closure, so it runs only when the advice
 * proceeds. The body opens the ad target, closes the pop-up while the fragment still exists, flags
 * the tap on the fragment and logs it with the ad's banner id.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.main_module.bean.home.Response_Ad;

class AdClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickPoint = null;
	final HomeFragment_3_2 fragment;
	final String pageType;
	final String url;
	final Response_Ad.ObjBean adData;
	AdClickListener(HomeFragment_3_2 fragment, String pageType, String url, Response_Ad.ObjBean adData) {
		this.fragment = fragment;
		this.pageType = pageType;
		this.url = url;
		this.adData = adData;
	}
	static {
		initPoints();
	}
	/**
	 * Builds the static join-point description once, when the class loads; every onClick call
	 * reuses it.
	 */
	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", AdClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$7", "android.view.View", "v", "", "void"), 641);
	}

	static final void onClickBody(AdClickListener listener, View v, JoinPoint point) {
		Event_Home.jumpAdBanner(listener.fragment, listener.pageType, listener.url);
		if(listener.fragment.noticeDialog != null && listener.fragment.hasExist()) {
			listener.fragment.noticeDialog.dismiss();
		}
		// HomeFragment_3_2.onResume reads this flag and closes the pop-up again when it is set and
		// the dialog exists.
		listener.fragment.adClick=true;
		SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "index_ADPopup_click",listener.adData.getBanner_id());
	}

	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new AdClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * The unchecked generic cast lets a checked Throwable from the advice leave onClick unwrapped.
	 * The RuntimeException return type only allows callers to write throw rethrow(e).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
