/*
 * Handles taps on the home page's owner-entrust row. onClick packs itself, the view and a join
 * point from the class-level static part into an EntrustClickClosure, then hands that closure to
 * the click aspect's aroundSingleClick. onClickBody runs only through that closure's run; it opens
 * the link held by the adapter's buttonBean and records an analytics action. Exceptions from the
 * aspect leave onClick unchanged via sneakyThrow.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;
import com.android.businesslibrary.event.Event_Home;

import org.aspectj.lang.JoinPoint;

class EntrustClickListener implements View.OnClickListener{
    final HomeTypeAdapter homeTypeAdapter;
    private static org.aspectj.lang.JoinPoint.StaticPart jpStaticPart = null;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeTypeAdapter.java",
                EntrustClickListener.class);
        jpStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.main_module.adapter.home.HomeTypeAdapter$3", "android.view.View", "v", "",
                "void"), 271);
    }


    static {
        // Runs once at class load, so jpStaticPart is ready before the first onClick uses it.
        EntrustClickListener.initJoinPoints();
    }

    EntrustClickListener(HomeTypeAdapter homeTypeAdapter) {
        this.homeTypeAdapter = homeTypeAdapter;
    }

    @Override
    public void onClick(final View v) {
        try {
            org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(EntrustClickListener.jpStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order must match the casts in EntrustClickClosure.run: listener, view, join
            // point.
            Object[] state = {this, v, jp};
            aspect.aroundSingleClick(new EntrustClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's reachability
            // rules.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows whatever the aspect throws without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final static void onClickBody(EntrustClickListener listener, View v, JoinPoint jp) {
        // The adapter's fields are read at tap time, so the link type and URL are whatever
        // buttonBean holds then; the title argument is passed empty.
        Event_Home.jumpActionHome(listener.homeTypeAdapter.mContext, listener.homeTypeAdapter.buttonBean
               .getLink_type(), listener.homeTypeAdapter.buttonBean.getLink_url(), "");
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_Entrust_click");
    }


}
