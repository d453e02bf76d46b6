/*
 * Handles taps on the "more houses" row of the home recommend section. onClick packs itself, the
 * tapped view and a join point from the class-level static part into a HouseMoreClickClosure, then
 * passes it to the click aspect's aroundSingleClick. onClickBody runs only through that closure's
 * run; it posts a JumpToFindHouseEvent and records an analytics action. Anything the aspect throws
 * leaves onClick unchanged.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.main_module.event.JumpToFindHouseEvent;

class HouseMoreClickListener implements View.OnClickListener{
    final HomeTypeAdapter homeTypeAdapter;
    private static org.aspectj.lang.JoinPoint.StaticPart jpStaticPart = null;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeTypeAdapter.java",
                HouseMoreClickListener.class);
        jpStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.main_module.adapter.home.HomeTypeAdapter$1", "android.view.View", "v", "",
                "void"), 230);
    }


    static {
        // Runs once at class load, so jpStaticPart is set before any onClick builds a join point
        // from it.
        HouseMoreClickListener.initJoinPoints();
    }

    HouseMoreClickListener(HomeTypeAdapter homeTypeAdapter) {
        this.homeTypeAdapter = homeTypeAdapter;
    }

    @Override
    public void onClick(final View v) {
        try {
            org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(HouseMoreClickListener.jpStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The slot order must match the casts in HouseMoreClickClosure.run: listener, then
            // view, then join point.
            Object[] state = {this, v, jp};
            aspect.aroundSingleClick(new HouseMoreClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies Java's reachability
            // rules.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows whatever the aspect throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final static void onClickBody(HouseMoreClickListener listener, View v, JoinPoint jp) {

        // listener, v and jp go unused; the event is posted on the default bus under its tag
        // before the analytics action is sent.
        EventBus.getDefault().post(new JumpToFindHouseEvent(), "JumpToFindHouseEvent");

        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_HouseMore_click");
    }

}
