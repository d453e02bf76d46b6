/*
 * Handles a tap on the home article card that showArticle binds to one HomeAdBean. It follows the
 * same route as the other home listeners. onClick wraps itself, the view and a join point in an
 * ArticleClickClosure for the single-click aspect, and onClickBody runs only if that advice
 * proceeds. The body jumps to the bean's first item and logs that item's banner id.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.HomeAdBean;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ArticleClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart clickPoint = null;
	final HomeFragment_3_2 fragment;
	final  HomeAdBean adBean  ;
	ArticleClickListener(  HomeFragment_3_2 fragment, HomeAdBean adBean  ){
		this.fragment=fragment;
		this.adBean=adBean  ;
	}
	static {
		initPoints();
	}
	private static void initPoints() {
		Factory factory = new Factory("HomeFragment_3_2.java", ArticleClickListener.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.fragment.HomeFragment_3_2$6", "android.view.View", "v", "", "void"), 589);
	}

	static final void onClickBody(ArticleClickListener listener, View v, JoinPoint point) {
		// Only item 0 is used. A null bean, a null list or an empty list turns the tap into a
		// no-op, even though the aspect has already handled it.
		if(listener.adBean != null && listener.adBean.getObj() != null && listener.adBean.getObj().size() > 0) {
			Event_Home.jumpActionHome(listener.fragment.mContext, listener.adBean.getObj().get(0));
			SendGaRequectUtil.getInstance().sendAppActionRequest(listener.fragment.mUserStorage.getUid(), "index_Article_click", listener.adBean.getObj().get(0).getBanner_id());
		}

	}

	public void onClick(View v) {
		try {
			JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
			AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
			Object[] state = new Object[]{this, v, point};
			aspect.aroundSingleClick((new ArticleClickClosure(state)).linkClosureAndJoinPoint(69648));
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
