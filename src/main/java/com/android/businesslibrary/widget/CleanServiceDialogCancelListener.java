/*
 * Dismisses its CleanServiceDialog when the cancel button is tapped. Like TestActivity, it routes
 * the tap through AllClickSingleAspect's around advice with a closure, and the dismissal happens
 * in handleClick.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CleanServiceDialogCancelListener implements View.OnClickListener {
    /**
     * Kept so the static handleClick, which only receives the listener, can reach the dialog to
     * dismiss.
     */
    final CleanServiceDialog dialog;

    CleanServiceDialogCancelListener(CleanServiceDialog dialog) {
        this.dialog = dialog;
    }

    static final void handleClick(CleanServiceDialogCancelListener _this, View view, JoinPoint jp) {
        _this.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect allClickSingleAspect = AllClickSingleAspect.aspectOf();
            // Must match the index order that CleanServiceDialogCancelClosure.run casts.
            Object[] state = new Object[] { this, v, point };
            allClickSingleAspect.aroundSingleClick(new CleanServiceDialogCancelClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 不经包装直接抛出原异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared before the static block, so this null assignment runs first and the value set by
     * preClinit is kept. Moving the field below the block would reset it to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
                preClinit();
    }

    /**
     * 初始化 onClick 的切点静态信息
     */
    private static void preClinit() {
        Factory factory = new Factory("CleanServiceDialog.java", CleanServiceDialogCancelListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.CleanServiceDialogCancelListener", "android.view.View", "v", "", "void"), 52);
    }
}
