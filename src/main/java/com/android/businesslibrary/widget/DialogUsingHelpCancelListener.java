/*
 * Dismisses a DialogUsingHelp when its cancel button is tapped, routing the tap through
 * AllClickSingleAspect. Each click builds a join point from the static part. It wraps this
 * listener, the view and the join point in a DialogUsingHelpCancelListenerClosure and passes that
 * to aroundSingleClick. onClickBody dismisses the dialog only when the advice proceeds.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class DialogUsingHelpCancelListener implements View.OnClickListener {
        /**
         * Created once by the static initializer when the class loads, so it exists before the
         * first click reads it.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        final DialogUsingHelp dialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("DialogUsingHelp.java", DialogUsingHelpCancelListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.DialogUsingHelpCancelListener", "android.view.View", "v", "", "void"), 58);
        }

        DialogUsingHelpCancelListener(DialogUsingHelp dialog) {
            this.dialog = dialog;
        }

        /**
         * Static so that the closure can call it with the listener it carries. It dismisses the
         * dialog held by that listener.
         */
        static final void onClickBody(DialogUsingHelpCancelListener listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        //点击经由AllClickSingleAspect处理后再执行onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
                Object[] args = new Object[]{this, v, joinPoint};
                DialogUsingHelpCancelListenerClosure closure = new DialogUsingHelpCancelListenerClosure(args);
                aspectOf.aroundSingleClick(closure.linkClosureAndJoinPoint(69648));
                return;
            } catch (Throwable exception) {
                // Any Throwable from the advice, checked or not, leaves onClick unchanged, even
                // though onClick declares no exceptions.
                throw sneakyThrow(exception);
            }
        }

        /**
         * Erasure turns the cast to T into a no-op, so throw rethrows the very object passed in.
         * The return type only lets the caller write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
