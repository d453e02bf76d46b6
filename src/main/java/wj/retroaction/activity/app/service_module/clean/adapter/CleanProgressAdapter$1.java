/*
 * Handles taps on a progress row's phone number. It holds the adapter and the row's bean, and on a
 * click routes through the single-click aspect. The aspect may proceed through the closure class
 * to dial the bean's cleaner phone with the adapter's context. onClick, the closure and
 * onClick_aroundBody0 pass the same three values in the same order.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressBean;

class CleanProgressAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final CleanProgressAdapter adapter;
    final CleanProgressBean item;

    static {
        initJoinPoints();
    }

    /**
     * The static part records onClick(View v) with a void return on this class. It is built once,
     * when the class loads.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CleanProgressAdapter.java", CleanProgressAdapter$1.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.service_module.clean.adapter.CleanProgressAdapter$1", "android.view.View",
                "v", "", "void"), 135);
    }

    CleanProgressAdapter$1(CleanProgressAdapter adapter, CleanProgressBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Dials whatever supplier phone the bean holds at click time. convert shows tv_phone only when
     * that phone is non-empty.
     */
    static final void onClick_aroundBody0(CleanProgressAdapter$1 click, View v, JoinPoint point) {
        PhoneCallUtil.callPhone(click.adapter.mContext, click.item.getSupplier_person_phone());
    }

    //经防重复点击切面执行点击逻辑
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The closure casts slot 0 to this class, slot 1 to View and slot 2 to JoinPoint, so
            // the array order must stay as written.
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new CleanProgressAdapter$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //切面抛出的异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
