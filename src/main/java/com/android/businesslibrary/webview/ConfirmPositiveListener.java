/*
 * Routes a click on the JsConfirmDialog's other button through AllClickSingleAspect's around
 * advice before acting on it. If the advice lets the click through, the activity's confirmCallBack
 * receives the dialog and "0". The join point's static part is prepared once in the class
 * initializer and shared by all clicks.
 */
package com.android.businesslibrary.webview;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.widget.JsConfirmDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//确认弹窗按钮0的点击，经AllClickSingleAspect处理后回调"0"
class ConfirmPositiveListener implements View.OnClickListener {
    final JsConfirmDialog jsConfirmDialog;
    final BaseJsBridgeWebViewActivity activity;

    ConfirmPositiveListener(BaseJsBridgeWebViewActivity activity, JsConfirmDialog jsConfirmDialog) {
        this.activity = activity;
        this.jsConfirmDialog = jsConfirmDialog;
    }

    /**
     * Filled by preClinit in the static block; Factory.makeJP in onClick reads it on every click.
     */
    private static  JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BaseJsBridgeWebViewActivity.java", ConfirmPositiveListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.webview.BaseJsBridgeWebViewActivity$8$1", "android.view.View", "v", "", "void"), 345);
    }

    /**
     * Called through the closure only when the aspect proceeds, with the listener, view and join
     * point packed in onClick's args array.
     */
    static final void onClickAroundBody(ConfirmPositiveListener listener, View v, JoinPoint point) {
        listener.activity.confirmCallBack(listener.jsConfirmDialog, "0");
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundSingleClick((new com.android.businesslibrary.webview.ConfirmPositiveListener$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Checked exceptions thrown by the advice propagate without being wrapped or declared.
            throw rethrow(e);
        }
    }

    //不声明受检异常直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this throws the original throwable itself; nothing is ever returned.
        throw (T) thrown;
    }
}
