/*
 * Handles taps on the search page's cancel view. onClick builds a join point, packs it with the
 * listener and view into FindHouseSearchActivity$1$AjcClosure1, and hands that closure to
 * AllClickSingleAspect. The real work sits in onClick_aroundBody0: it closes the keyboard and
 * finishes the activity, and it runs when the aspect invokes the closure's run.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import com.android.baselibrary.util.KeyBoardUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 取消按钮的点击监听
 */
class FindHouseSearchActivity$1 implements View.OnClickListener {
    /**
     * Static description of onClick's execution, built once in the static initializer and shared
     * by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final FindHouseSearchActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindHouseSearchActivity.java", FindHouseSearchActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.findhouse_module.page.FindHouseSearchActivity$1", "android.view.View", "v",
                        "", "void"), 114);
    }

    FindHouseSearchActivity$1(FindHouseSearchActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(FindHouseSearchActivity$1 listener, View v, JoinPoint point) {
        // 关闭键盘
        KeyBoardUtils.closeKeybord(listener.activity.et_search, listener.activity.mContext);
        // 结束当前页面
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        // 点击交由 AllClickSingleAspect 切面处理
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the indexes the closure's run reads: listener, view, join
            // point.
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new FindHouseSearchActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave onClick
            // unwrapped; it never returns normally.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
