/*
 * Handles taps on the "more" row of the home article section. onClick packs itself, the tapped
 * view and a join point built from the class-level static part into an ArticleMoreClickClosure,
 * then passes that closure to the click aspect's aroundSingleClick. onClickBody posts a
 * JumpToDiscovererEvent and records an analytics action, and it runs only through that closure's
 * run. Anything the aspect throws leaves onClick unchanged.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.simple.eventbus.EventBus;

import wj.retroaction.app.activity.main_module.event.JumpToDiscovererEvent;

class ArticleMoreClickListener implements View.OnClickListener {
    final HomeTypeAdapter homeTypeAdapter;
    private static org.aspectj.lang.JoinPoint.StaticPart jpStaticPart = null;

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeTypeAdapter.java",
                ArticleMoreClickListener.class);
        jpStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "wj.retroaction.app.activity.main_module.adapter.home.HomeTypeAdapter$2", "android.view.View", "v", "",
                "void"), 256);
    }


    static {
        // Runs once at class load, so jpStaticPart is set before any onClick builds a join point
        // from it.
        ArticleMoreClickListener.initJoinPoints();
    }

    ArticleMoreClickListener(HomeTypeAdapter homeTypeAdapter) {
        this.homeTypeAdapter = homeTypeAdapter;
    }

    @Override
    public void onClick(final View v) {
        try {
            org.aspectj.lang.JoinPoint jp = org.aspectj.runtime.reflect.Factory.makeJP(ArticleMoreClickListener.jpStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The slot order must match the casts in ArticleMoreClickClosure.run: listener, then
            // view, then join point.
            Object[] state = {this, v, jp};
            aspect.aroundSingleClick(new ArticleMoreClickClosure(state).linkClosureAndJoinPoint(69648));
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

    final static void onClickBody(ArticleMoreClickListener listener, View v, JoinPoint jp) {
        // listener, v and jp go unused; the event is posted on the default bus under its tag
        // before the analytics action is sent.
        EventBus.getDefault().post(new JumpToDiscovererEvent(), "JumpToDiscovererEvent");

        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "index_ArticleMore_click");
    }
}
