/*
 * Handles the temporary-password button of the lock error dialog. onClick wraps the click in a
 * join point and a TempPasswordClosure and hands it to AllClickSingleAspect, so onClickBody runs
 * only when that advice invokes the closure. The body logs the click, dismisses the dialog and
 * asks the activity's presenter for a temporary password. The answer arrives in
 * LockManageActivity.getLockPassWordSuccess.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.app.Dialog;
import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.service_module.lock.bean.ObjLockBean;

class TempPasswordListener implements View.OnClickListener {
    final LockManageActivity activity;

    private final Dialog noticeDialog;
    private final ObjLockBean objLockBean;

    TempPasswordListener(LockManageActivity activity,Dialog noticeDialog, ObjLockBean objLockBean) {
        this.activity = activity;
        this.noticeDialog = noticeDialog;
        this.objLockBean = objLockBean;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The state order this, view, joinPoint must match the casts in
            // TempPasswordClosure.run.
            aspect.aroundSingleClick(new TempPasswordClosure(new Object[]{
                    this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets a checked Throwable from the advice leave onClick without wrapping.
            throw rethrow(throwable);
        }
    }
    /**
     * The static block must stay after this declaration, or the null initializer would overwrite
     * the value it sets.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static{initJoinPoints();}

    private static void initJoinPoints() {
        Factory factory = new Factory("LockManageActivity.java", TempPasswordListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.lock.page.LockManageActivity$4", "android.view.View", "view", "", "void"), 366);
    }

    //点击的实际处理，由切面经闭包调用
    static final void onClickBody(TempPasswordListener listener, View view, JoinPoint joinPoint){
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_TemporaryPassword_click");
        listener.noticeDialog.dismiss();
        listener.activity.mLockManagePresenter.getLockPassword(listener.objLockBean.getId(), listener.objLockBean.getChipId());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The unchecked cast to T lets any Throwable be thrown as if unchecked.
        throw (T) thrown;
    }
}
