/*
 * Default handler for the first confirm button, which dismisses the JsConfirmDialog it was built
 * with. A tap does not dismiss directly. onClick makes a join point, wraps itself, the view and
 * that join point in a JsConfirmDialogButton0ListenerClosure and gives it to
 * AllClickSingleAspect.aroundSingleClick. onClickBody dismisses the dialog only if that advice
 * proceeds.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class JsConfirmDialogButton0Listener implements View.OnClickListener {
        /**
         * Built once by the static initializer when the class loads; each click derives its own
         * join point from it.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        final JsConfirmDialog dialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("JsConfirmDialog.java", JsConfirmDialogButton0Listener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.JsConfirmDialogButton0Listener", "android.view.View", "v", "", "void"), 79);
        }

        JsConfirmDialogButton0Listener(JsConfirmDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * A static entry point, so that the closure can call it with the listener it carries.
         */
        static final void onClickBody(JsConfirmDialogButton0Listener listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        //点击经由AllClickSingleAspect处理后再执行onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
                Object[] args = new Object[]{this, v, joinPoint};
                JsConfirmDialogButton0ListenerClosure closure = new JsConfirmDialogButton0ListenerClosure(args);
                aspectOf.aroundSingleClick(closure.linkClosureAndJoinPoint(69648));
                return;
            } catch (Throwable exception) {
                // Lets any Throwable out of onClick unchanged, checked ones included, even though
                // onClick declares none.
                throw sneakyThrow(exception);
            }
        }

        /**
         * The cast to T is erased, so the original object is thrown. The declared return type
         * exists only so the caller can write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
