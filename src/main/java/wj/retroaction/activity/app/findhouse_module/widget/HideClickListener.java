/*
 * Handles taps on the list panel's close icon by sending each click through AllClickSingleAspect
 * before running the body. onClick packs itself, the view and a join point into
 * HideClickListener$AjcClosure1, links that closure to a proceeding join point and passes it to
 * the aspect. Proceeding on that join point calls the closure, which calls onClickBody.
 * onClickBody asks the owning MapPopwinLayout to hide itself.
 */
package wj.retroaction.activity.app.findhouse_module.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HideClickListener implements View.OnClickListener {

	 /**
	  * Built once in the static initializer and reused for every click, so each click only creates
	  * the dynamic join point.
	  */
	 private static JoinPoint.StaticPart onClickJoinPoint = null;
	   
	    static {
	        initJoinPoints();
	    }
	private static void initJoinPoints() {
		Factory factory = new Factory("MapPopwinLayout.java", HideClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
				"wj.retroaction.activity.app.findhouse_module.widget.HideClickListener", "android.view.View", "v", "",
				"void"), 167);
	}
	    final MapPopwinLayout layout;

	    HideClickListener(MapPopwinLayout layout) {
	        this.layout = layout;
	    }

		// 点击经由防重复点击切面执行
		@Override
		public void onClick(View v) {
			try {
				// The array order here must match the indices read back in
				// HideClickListener$AjcClosure1.run.
				HideClickListener$AjcClosure1 closure = new HideClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)});
				AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
				ProceedingJoinPoint joinPoint = closure.linkClosureAndJoinPoint(69648);
				// Whether and when onClickBody runs depends on the aspect proceeding on this join
				// point.
				aspectOf.aroundSingleClick(joinPoint);
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		/**
		 * Only reached through the closure, so the aspect sees every hide request first.
		 */
		static final void onClickBody(HideClickListener hideClickListener, View v, JoinPoint point) {
			hideClickListener.layout.hideView();
		}

		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
