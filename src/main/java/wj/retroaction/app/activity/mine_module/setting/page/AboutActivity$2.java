/*
 * Tap handler for the about screen's image, attached only in debug builds. Like the phone
 * listener, onClick routes through AllClickSingleAspect. The body compares each tap with the
 * activity's mTapTime and, on a quick second tap, sends VirtualServerReceiver the stored
 * key_open_vs_extra flag so that it posts its toggle notification.
 */
package wj.retroaction.app.activity.mine_module.setting.page;

import android.content.Intent;
import android.view.View;

import com.android.baselibrary.util.SPUtils;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AboutActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AboutActivity activity;

    static {
        ajc$preClinit();
    }

    AboutActivity$2(AboutActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AboutActivity.java", AboutActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.mine_module.setting.page.AboutActivity$2", "android.view.View", "view", "", "void"), 126);
    }

    // a second tap within 2000ms sends the proxy toggle broadcast
    static final void onClickAroundBody0(AboutActivity$2 listener, View view, JoinPoint joinPoint) {
        // mTapTime starts at 0, so the first tap only records the time. Example: a tap at t=10000
        // stores 10000; a tap at t=11500 gives 1500, which is not above 2000, so it sends; a tap
        // at t=13000 gives 3000 and just restarts the window.
        if (System.currentTimeMillis() - listener.activity.mTapTime > 2000) {
            listener.activity.mTapTime = System.currentTimeMillis();
            return;
        }
        // mTapTime is not updated after sending, so further taps within 2000ms of the recorded tap
        // also send.
        Intent intent = new Intent(listener.activity, VirtualServerReceiver.class);
        intent.putExtra("key_open_vs_extra", (Boolean) SPUtils.get("key_open_vs_extra", false));
        listener.activity.sendBroadcast(intent);
    }

    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect.aspectOf().aroundSingleClick(new AboutActivity$2$AjcClosure1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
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
