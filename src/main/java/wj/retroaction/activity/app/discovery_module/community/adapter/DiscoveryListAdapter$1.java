/*
 * Opens the read-more screen for one article row when the row is clicked, and sends an
 * article-click analytics event. onClick does not run that body directly. It builds a join point
 * and hands a closure holding the listener, view and join point to the single-click aspect, and
 * the body runs when the closure's run method is called. The adapter, position and item are
 * captured when the row is bound.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_YueDu;

class DiscoveryListAdapter$1 implements View.OnClickListener {
    /**
     * Static description of this onClick, built once in the static initializer and reused for each
     * click's join point.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    final DiscoveryListAdapter adapter;
    final int position;
    final Response_YueDu.ObjBean item;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "wj.retroaction.activity.app.discovery_module.community.adapter.DiscoveryListAdapter$1",
                "android.view.View", "v", "", "void"), 75);
    }

    DiscoveryListAdapter$1(DiscoveryListAdapter adapter, int position, Response_YueDu.ObjBean item) {
        super();
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    // Runs the click body through the single-click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundSingleClick(new DiscoveryListAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$1 listener, View view, JoinPoint point) {
        // The route passes the row position and the item as JSON in its query. The context comes
        // from the adapter's weak reference, so it is null once that context has been collected.
        RouterUtil.openActivityByRouter(listener.adapter.mWeakReference.get(), "scheme://discover/read_more_activity?position=" + listener.position + "&bean=" + JsonUtil.beanToJson(listener.item));
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleList_Article_click", "" + listener.item.getId());
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
