/*
 * Closes a CommonDialog when its close icon is tapped, but only through AllClickSingleAspect.
 * onClick packs this listener, the clicked view and a join point into a closure and hands it to
 * the aspect's around advice. The dismiss in onClickBody runs only when that advice proceeds. The
 * static join point part is built once when the class loads, before any click.
 */
package com.android.businesslibrary.widget;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

    class CommonDialogCloseListener implements View.OnClickListener {
        /**
         * Shared by every instance. It is filled by the static initializer and read on each click
         * to build that click's join point.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        final CommonDialog dialog;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("CommonDialog.java", CommonDialogCloseListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.businesslibrary.widget.CommonDialogCloseListener", "android.view.View", "v", "", "void"), 76);
        }

        CommonDialogCloseListener(CommonDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Static so that the closure can call it with the listener it holds.
         */
        static final void onClickBody(CommonDialogCloseListener listener, View v, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }

        //点击经由AllClickSingleAspect处理后再执行onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
                AllClickSingleAspect aspectOf = AllClickSingleAspect.aspectOf();
                Object[] args = new Object[]{this, v, joinPoint};
                CommonDialogCloseListenerClosure closure = new CommonDialogCloseListenerClosure(args);
                aspectOf.aroundSingleClick(closure.linkClosureAndJoinPoint(69648));
                return;
            } catch (Throwable exception) {
                // onClick cannot declare checked exceptions, so anything the advice throws is
                // rethrown unchanged rather than wrapped.
                throw sneakyThrow(exception);
            }
        }

        /**
         * The cast to T is erased at runtime, so the original Throwable propagates as it is. The
         * RuntimeException return type only lets the caller write throw.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
