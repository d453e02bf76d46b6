/*
 * Handles the call button. onClick packs itself, the view and a join point into a closure and
 * gives it to the single-click aspect's around advice, which runs onClick_aroundBody0 through the
 * closure only if it proceeds. That body dials the stored number and logs an analytics action.
 */
package wj.retroaction.app.activity.service_module.housekeeper.adapter;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.PhoneCallUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HousekeeperCallClickListener implements View.OnClickListener{
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final HousekeeperAdapter adapter;
    final String phoneNum;

    HousekeeperCallClickListener(HousekeeperAdapter housekeeperAdapter, String str) {
        this.adapter = housekeeperAdapter;
        this.phoneNum = str;
    }

    /**
     * Hands the adapter's context and the stored number to PhoneCallUtil, then records the call
     * click event.
     */
    static final void onClick_aroundBody0(HousekeeperCallClickListener listener, View view, JoinPoint joinPoint) {
        PhoneCallUtil.callPhone(listener.adapter.mContext, listener.phoneNum);
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "MyButler_Call_click");
    }

    // Routes the click through the single-click aspect before running the body
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundSingleClick((new HousekeeperCallClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow's erased generic throws any Throwable unchanged, checked ones included; its
            // RuntimeException return type only lets this throw statement compile.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HousekeeperAdapter.java", HousekeeperCallClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.service_module.housekeeper.adapter.HousekeeperAdapter$2", "android.view.View", "view", "", "void"), 72);
    }

    static {
        // Must run before any click, or makeJP would receive a null static part.
        ajc$preClinit();
    }
}
