/*
 * Handles the date picker's cancel button. onClick builds a join point and a CancelClickClosure
 * and hands both to AllClickSingleAspect, which decides whether the closure runs onClickBody, the
 * step that dismisses the picker's popup. The static join-point description is built once, when
 * the class loads.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/*取消点击*/
class CancelClickListener implements View.OnClickListener {
    final DatePickPopupWindow picker;


    CancelClickListener(DatePickPopupWindow picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        // 经防重复点击切面执行点击逻辑
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundSingleClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable from the aspect leave onClick unchanged: the cast to T is erased,
     * so nothing is wrapped and no throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Its null initializer runs before the static block below, so the block must stay after this
     * declaration or the join point would be reset to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("DatePickPopupWindow.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.baoxiu.page.DatePickPopupWindow$1", "android.view.View", "view", "", "void"), 134);
    }

    static {
        initJoinPoints();
    }

    static final void onClickBody(CancelClickListener clickListener, View v, JoinPoint point) {
        //关闭popwindow
        clickListener.picker.popupWindow.dismiss();
    }

}
