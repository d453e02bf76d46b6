/*
 * Closes the lock error dialog when its close image is tapped. onClick wraps the click in a join
 * point and a DismissDialogClosure and hands it to AllClickSingleAspect. onClickBody, reached only
 * when that advice invokes the closure, dismisses the dialog it was given.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.app.Dialog;
import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissDialogListener implements View.OnClickListener {
    final LockManageActivity activity;

    /**
     * The same dialog instance is shared with the contact-service and temporary-password listeners
     * built in showLockError.
     */
    private final Dialog noticeDialog;

    DismissDialogListener(LockManageActivity activity,Dialog noticeDialog) {
        this.activity = activity;
        this.noticeDialog = noticeDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The state order this, v, joinPoint must match the casts in DismissDialogClosure.run.
            aspect.aroundSingleClick(new DismissDialogClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets a checked Throwable from the advice escape onClick without wrapping.
            throw rethrow(throwable);
        }
    }
    /**
     * The static block must stay after this declaration, or the null initializer, which runs in
     * textual order, would overwrite the value it sets.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static{initJoinPoints();}

    private static void initJoinPoints() {
        Factory factory = new Factory("LockManageActivity.java", DismissDialogListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.lock.page.LockManageActivity$2", "android.view.View", "v", "", "void"), 341);
    }

    //点击的实际处理，由切面经闭包调用
    static final void onClickBody(DismissDialogListener listener, View v, JoinPoint joinPoint){
        listener.noticeDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
