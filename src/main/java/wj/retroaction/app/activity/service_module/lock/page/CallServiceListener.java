/*
 * Handles the contact-service button of the lock error dialog that
 * LockManageActivity.showLockError builds. onClick wraps the click in a join point and a
 * CallServiceClosure and hands it to AllClickSingleAspect, so onClickBody runs only when that
 * aspect's around advice invokes the closure. The body logs the click, dismisses the dialog and
 * dials the current house's service phone, or a fixed number when that phone is empty.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.app.Dialog;
import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CallServiceListener implements View.OnClickListener {
    /**
     * Read in onClickBody for mObjHouseBean, the house shown when the dialog opened, and for
     * mContext, which places the call.
     */
    final LockManageActivity activity;

    private final Dialog noticeDialog;

    CallServiceListener(LockManageActivity activity,Dialog noticeDialog) {
        this.activity = activity;
        this.noticeDialog = noticeDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The state order this, view, joinPoint must match the casts in
            // CallServiceClosure.run.
            aspect.aroundSingleClick(new CallServiceClosure(new Object[]{
                    this, view, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave onClick unchanged, even a checked
            // one that onClick cannot declare.
            throw rethrow(throwable);
        }
    }
    /**
     * The static block must stay below this declaration: static initializers run in textual order,
     * so a block placed above would have its value reset to null here.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static{initJoinPoints();}

    private static void initJoinPoints() {
        Factory factory = new Factory("LockManageActivity.java", CallServiceListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.lock.page.LockManageActivity$3", "android.view.View", "view", "", "void"), 353);
    }

    //点击的实际处理，由切面经闭包调用；无物业电话时拨打默认客服电话
    static final void onClickBody(CallServiceListener listener, View view, JoinPoint joinPoint){
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"DoorLock_CellButler_click");
        listener.noticeDialog.dismiss();
        if (StringUtils.isNotEmpty(listener.activity.mObjHouseBean.getServicePhone())) {
            PhoneCallUtil.callPhone(listener.activity.mContext, listener.activity.mObjHouseBean.getServicePhone());
        } else {
            PhoneCallUtil.callPhone(listener.activity.mContext, "400-000-0000");
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
