/*
 * Click listener for the about screen's phone number row. onClick wraps the real body,
 * onClickAroundBody0, in a closure and hands it to AllClickSingleAspect's around advice, which
 * decides whether the body runs. The body dials the number currently shown in the activity's phone
 * TextView.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.view.View;

import com.android.baselibrary.util.PhoneCallUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AboutActivity$1 implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AboutActivity activity;

    static {
        ajc$preClinit();
    }

    AboutActivity$1(AboutActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.setting.page.AboutActivity$1", "android.view.View", "v", "", "void"), 116);
    }

    static final void onClickAroundBody0(AboutActivity$1 listener, View view, JoinPoint joinPoint) {
        // The text is read at click time, so the dialed number follows whatever the view shows
        // then, not a value captured when the listener was created.
        PhoneCallUtil.callPhone(listener.activity.mContext, listener.activity.phone.getText().toString());
    }

    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect.aspectOf().aroundSingleClick(new AboutActivity$1$AjcClosure1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
