/*
 * Handles clicks on the payment page's submit control: onClick wraps itself, the view and a join
 * point in a closure and hands it to the shared single-click aspect, and never calls handleClick
 * itself. handleClick holds the click's work, filling the owner's params and passing them to its
 * presenter's submitContent.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

@SuppressWarnings("ALL")
class Activity_HuoDong_Pay_2$2 implements View.OnClickListener{
	final Activity_HuoDong_Pay_2 owner;
	Activity_HuoDong_Pay_2$2(Activity_HuoDong_Pay_2 owner) {
		this.owner = owner;
	}
	
	static final void handleClick(Activity_HuoDong_Pay_2$2 _this, View view, org.aspectj.lang.JoinPoint joinPoint) {
		// setupParams must run first so that params holds current values when submitContent reads
		// it.
		_this.owner.setupParams();
		_this.owner.presenter.submitContent(_this.owner.params);
	}
	
	private static void initPoints() {
		org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("Activity_HuoDong_Pay_2.java", Activity_HuoDong_Pay_2$2.class);
		clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.page.Activity_HuoDong_Pay_2$2", "android.view.View", "v", "", "void"), 265);
	}
	
	/**
	 * This null assignment runs before the static block below sets the real value, because static
	 * initializers run in source order.
	 */
	private static org.aspectj.lang.JoinPoint.StaticPart clickPoint = null;
	static { initPoints(); }
	
	@SuppressWarnings("ThrowableResultOfMethodCallIgnored")
	@Override
	public void onClick(View $view) {
        try {
			org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickPoint, this, this, $view);
            com.android.businesslibrary.aop.AllClickSingleAspect aspect = com.android.businesslibrary.aop.AllClickSingleAspect.aspectOf();
            org.aspectj.runtime.internal.AroundClosure aroundClosure = new Activity_HuoDong_Pay_2$2$AjcClosure1(new Object[]{this, $view, joinPoint});
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = aroundClosure.linkClosureAndJoinPoint(69648);
            aspect.aroundSingleClick(proceedingJoinPoint);
        } catch (Throwable $error) {
            throw rethrow($error);
        }
	}
	
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
