/*
 * Click handler for the close icon inside the coupon description dialog: it reaches the dialog
 * through the parent CurrentGiftClickListener's adapter and dismisses it if one exists. Like the
 * row listeners, onClick wraps itself, the view and a JoinPoint in a UseDescCloseClosure, and
 * AllClickSingleAspect's around advice decides whether the body runs.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.view.View;

import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UseDescCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CurrentGiftClickListener parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Adapter_Current_Gift.java", UseDescCloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.mine_module.invitefriend.adapter.UseDescCloseClickListener",
                "android.view.View", "v", "", "void"), 64);
    }

    UseDescCloseClickListener(CurrentGiftClickListener parent) {
        this.parent=parent;
    }

    static final void onClick_aroundBody0(UseDescCloseClickListener listener, View v, JoinPoint point) {
        // The null check covers an adapter with no dialog. Dismiss leaves the field set, so the
        // next coupon click reuses the same Dialog.
        if(listener.parent.adapter.alertDialog!=null){
            listener.parent.adapter.alertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new UseDescCloseClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
