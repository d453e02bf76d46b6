/*
 * Click handler for the clear button of FindHouseMoreLayout2. Each click is wrapped in an AspectJ
 * join point and a ClearAllClickClosure and handed to the around advice of AllClickSingleAspect.
 * When that advice proceeds, the closure calls onClickAroundBody, which calls the layout's
 * resetData.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:重置筛选条件
 */
class ClearAllClickListener implements View.OnClickListener {
    final FindHouseMoreLayout2 layout;
    /**
     * Built once by the static initializer and reused for every click, so it is set before any
     * onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FindHouseMoreLayout2.java", ClearAllClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.dropdownmenu.FindHouseMoreLayout2$1", "android.view.View", "v", "", "void"), 97);
    }

    ClearAllClickListener(FindHouseMoreLayout2 layout2) {
        this.layout = layout2;
    }

    /**
     * Static so the closure can call it with the listener it stored; it runs only if the advice
     * proceeds the closure.
     */
    static final void onClickAroundBody(ClearAllClickListener listener, View v, JoinPoint joinPoint) {
        listener.layout.resetData();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            // The state array order must match the casts in ClearAllClickClosure.run: listener
            // first, then view, then join point.
            aspect.aroundSingleClick(new ClearAllClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
