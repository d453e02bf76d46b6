/*
 * Sends a tap on the reset-password dialog's confirm view through AllClickSingleAspect's around
 * advice, and then dismisses the dialog. A static join-point descriptor is built once when the
 * class loads. Each onClick packs the listener, the view and a new join point into a
 * DismissOnClickListenerClosure. The dismiss body in onClick_aroundBody0 runs only if the advice
 * proceeds through that closure.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class DismissOnClickListener implements View.OnClickListener {
    /**
     * The dialog that this listener closes. ResetPasswordDialog.init passes itself in, once.
     */
    final ResetPasswordDialog dialog;
    DismissOnClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * ajc$preClinit fills this from the static initializer, so it is set before any onClick builds
     * a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ResetPasswordDialog.java", DismissOnClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.ResetPasswordDialog$1", "android.view.View", "v", "", "void"), 42);
    }

    final static void onClick_aroundBody0(DismissOnClickListener ajc$this, View v, JoinPoint ajc$tjp) {

        // The isShowing check means a tap on a dialog that is already closed does nothing.
        if (ajc$this.dialog.isShowing()) {
            ajc$this.dialog.dismiss();
        }
    }



    @Override
    public void onClick(View v) {
        try {
            JoinPoint ajc$tjp_0_1 = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] ajc_args = new Object[]{this, v, ajc$tjp_0_1};
            AroundClosure ajc_closure = new DismissOnClickListenerClosure(ajc_args);
            // The advice and the click body can throw checked or unchecked throwables, and
            // rethrow$ passes either kind on unchanged.
            aspect.aroundSingleClick(ajc_closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
