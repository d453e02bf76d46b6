/*
 * Click listener for the about screen's phone label. onClick passes a join point and a
 * PhoneClickClosure to AllClickSingleAspect, and when the closure runs, onClickAroundBody dials
 * the label's current text through PhoneCallUtil. The static join point part is built once when
 * the class loads and is reused for every click.
 */
package wj.retroaction.activity.app.mine_module.setting.page;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.util.PhoneCallUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 打电话
 */
class PhoneClickListener implements View.OnClickListener{

    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Held so the static click body can reach the activity's context and phone label; the label
     * must already be set, as initUiAndListener does before attaching this listener.
     */
    final AboutActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AboutActivity.java", PhoneClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.setting.page.PhoneClickListener", "android.view.View", "v", "",
                "void"), 110);
    }

    PhoneClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(PhoneClickListener listener, View v, JoinPoint point) {
        // The phone text is read at click time, so any change to the label after setup is what
        // gets dialed.
        PhoneCallUtil.callPhone(((AboutActivity)listener.activity).mContext,listener.activity.phone.getText().toString());
    }

    // 点击交给 AllClickSingleAspect 处理后再执行 onClickAroundBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order listener, view, join point must match what PhoneClickClosure.run casts by
            // index.
            Object[] args = {this, v, point};
            // Whether the call happens is decided inside aroundSingleClick, which is the only path
            // from here to onClickAroundBody.
            aspect.aroundSingleClick(new PhoneClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, checked or not, without onClick having to
            // declare it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
