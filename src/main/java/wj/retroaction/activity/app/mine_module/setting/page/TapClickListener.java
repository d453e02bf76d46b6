/*
 * Debug-only click listener for the about screen's image. onClick hands a TapClickClosure to
 * AllClickSingleAspect, and the body that the closure runs updates AboutActivity.mTapTime. The
 * static join point part is built once at class load and shared by all clicks, and the listener
 * writes straight to the activity's field.
 */
package wj.retroaction.activity.app.mine_module.setting.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TapClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * The activity owns mTapTime; this listener only reads and overwrites it.
     */
    final AboutActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AboutActivity.java", TapClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.setting.page.TapClickListener", "android.view.View", "view", "",
                "void"), 120);
    }

    TapClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    // 记录点击时间，两次记录至少间隔 2 秒
    static final void onClickAroundBody(TapClickListener listener, View view, JoinPoint point) {
        // Because mTapTime starts at 0, the first tap is always stored. After a tap at 10000 ms,
        // one at 11500 ms differs by 1500 and is ignored, while one at 12001 ms differs by 2001
        // and replaces it. The comparison is strict, so a gap of exactly 2000 ms keeps the old
        // time.
        if (System.currentTimeMillis() - listener.activity.mTapTime > 2 * 1000) {
            listener.activity.mTapTime = System.currentTimeMillis();
        }
    }

    // 点击交给 AllClickSingleAspect 处理后再执行 onClickAroundBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order listener, view, join point must match TapClickClosure.run's indexes.
            Object[] args = {this, view, point};
            aspect.aroundSingleClick(new TapClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets onClick rethrow checked throwables from the aspect without declaring them; the method
     * always throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
