/*
 * Click listener for one vacant roommate-room row. onClick packs itself, the View and a JoinPoint
 * built from the static descriptor into a closure, then hands that closure to
 * AllClickSingleAspect.aroundSingleClick. When the closure runs, it calls onClick_aroundBody0,
 * which holds the actual click work. Any Throwable from the aspect is rethrown unwrapped.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.RoomListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RoommatesAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final RoommatesAdapter this$0;
    final RoomListBean val$item;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RoommatesAdapter.java", RoommatesAdapter$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "wj.retroaction.activity.app.findhouse_module.adapter.RoommatesAdapter$1", "android.view.View", "view",
                        "", "void"), 78);
    }

    RoommatesAdapter$1(RoommatesAdapter this$0, RoomListBean bean) {
        this.this$0 = this$0;
        val$item = bean;
    }

    /**
     * Reaches the adapter's package-private activity field through this$0 and refreshes it with
     * the row's id and the literal "SHARE". It then sends an action event carrying the same id.
     */
    static final void onClick_aroundBody0(RoommatesAdapter$1 ajc$this, View view, JoinPoint point) {
        ajc$this.this$0.activity.refreshView(ajc$this.val$item.getId(), "SHARE");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),
                "HouseDetails_RoomieHouse_click", ajc$this.val$item.getId());
    }

    @Override
    public void onClick(View view) {
        try {
            // the click body runs through AllClickSingleAspect, which filters repeated clicks
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] os = {this, view, point};
            aspect.aroundSingleClick(new RoommatesAdapter$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to T is erased, so the caught Throwable is thrown as it is, checked or not, without
     * onClick declaring it. The RuntimeException return type only lets the caller write throw; the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
