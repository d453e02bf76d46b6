/*
 * Handles the cancel button of the date picker popup by routing each click through
 * AllClickSingleAspect instead of acting directly. onClick packs itself, the clicked view and a
 * new join point into a CancelClickClosure and passes it to the aspect's around advice. The popup
 * is dismissed in onClickBody, which runs when the aspect proceeds that closure.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final DatePickPopupWindow owner;

    CancelClickListener(DatePickPopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the clicked view as
        // its only argument.
        try  {JoinPoint joinPoint = Factory.makeJP(CancelClickListener.joinPointStatic, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // onClick changes no state itself, so any dismissal comes from the closure.
            aspect.aroundSingleClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        }  catch (Throwable throwable)  {
            // Any Throwable from the aspect, checked or not, is passed on unchanged, because the
            // interface method cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // 点击的实际处理，由切面通过 CancelClickClosure 调用
    static final void onClickBody(CancelClickListener listener, View view, JoinPoint joinPoint) {
        // popupWindow is assigned by showPop, so that must have run before a click arrives here.
        listener.owner.popupWindow.dismiss();
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the original object is thrown; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    static {
        // Runs once at class load so the static part exists before the first click, because every
        // makeJP call in onClick reads it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DatePickPopupWindow.java", CancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.baoxiu.page.DatePickPopupWindow$1", "android.view.View", "view", "", "void"), 137);
    }
}
