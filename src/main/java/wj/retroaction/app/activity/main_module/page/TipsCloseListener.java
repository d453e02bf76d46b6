/*
 * Handles a click on the tips bubble's close button. onClick builds a JoinPoint and a
 * TipsCloseListenerClosure and passes them to AllClickSingleAspect. When the aspect proceeds, the
 * closure calls onClickBody, which stores SP_BUBBLE false and dismisses the activity's
 * popupWindow. The static descriptor used by onClick is built once, when the class loads.
 */
package wj.retroaction.app.activity.main_module.page;

import android.view.View;

import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TipsCloseListener implements View.OnClickListener {

    /**
     * The activity whose popupWindow the close button dismisses.
     */
    final MainActivity activity;

    TipsCloseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Builds the method-execution descriptor that onClick passes to Factory.makeJP.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MainActivity.java", TipsCloseListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.main_module.page.MainActivity$3$1", "android.view.View", "v", "", "void"), 254);
    }
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        ajc$preClinit();
    }

    static final void onClickBody(TipsCloseListener closeListener, View view, JoinPoint point) {
        // Stored before dismissing, so the bubble stays hidden on later launches.
        SPUtils.put("SP_BUBBLE", false);
        closeListener.activity.popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order of this, view and join point must match the casts in
            // TipsCloseListenerClosure.run.
            Object[] args = new Object[]{this, v, point};
            aspect.aroundSingleClick(new TipsCloseListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns normally; the RuntimeException return type only lets onClick
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
