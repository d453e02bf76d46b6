/*
 * Handles a tap on a room that is waiting to be rented by sending the click through
 * AllClickSingleAspect's around advice rather than running the body directly. A static part
 * describing onClick is built when the class loads. Each tap then builds a join point, packs
 * listener, view and join point into an OnClickClosure, and hands it to aroundSingleClick. When
 * that advice proceeds, the closure calls onClickAroundBody, which refreshes the detail activity
 * for the item's id and logs an analytics event.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.bean.findhouse.RoomListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RoomClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    final RoommatesAdapter adapter;
    final RoomListBean item;

    static {
        // Must run before any onClick, because makeJP needs the static part.
        preClinit();
    }

    // Describes onClick as a join point for the single-click aspect
    private static void preClinit() {
        Factory factory = new Factory("RoommatesAdapter.java", RoomClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.findhouse_module.findhouse.adapter.RoomClickListener",
                "android.view.View", "view", "", "void"), 82);
    }

    RoomClickListener(RoommatesAdapter adapter, RoomListBean item){
        this.adapter=adapter;
        this.item=item;
    }

    /**
     * Reads the adapter's package-private activity field. The state order packed in onClick must
     * match the casts in OnClickClosure.run.
     */
    static final void onClickAroundBody(RoomClickListener listener, View view, JoinPoint point) {
        listener.adapter.activity.refreshView(listener.item.getId(),"SHARE");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"HouseDetails_RoomieHouse_click",listener.item.getId());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundSingleClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unchanged instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
