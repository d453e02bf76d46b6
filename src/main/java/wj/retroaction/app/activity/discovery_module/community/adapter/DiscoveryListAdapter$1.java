/*
 * Click listener for a whole discovery-list row, holding the adapter, row position and item it was
 * bound with. onClick does no work itself: it builds an AspectJ join point and passes a
 * DiscoveryListAdapter$1$AjcClosure1 to AllClickSingleAspect.aroundSingleClick. The row's action
 * runs only when that closure's run reaches onClick_aroundBody0.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.baselibrary.util.JsonUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;

class DiscoveryListAdapter$1 implements View.OnClickListener {
    /**
     * Describes the onClick execution once for the whole class, and every instance's join point is
     * built from it.
     */
    private static final JoinPoint.StaticPart staticPart;
    final DiscoveryListAdapter adapter;
    final int position;
    final Response_YueDu.ObjBean item;

    static {
        Factory factory = new Factory("DiscoveryListAdapter.java", DiscoveryListAdapter$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "wj.retroaction.app.activity.discovery_module.community.adapter.DiscoveryListAdapter$1", "android.view.View", "v", "", "void"), 79);
    }

    DiscoveryListAdapter$1(DiscoveryListAdapter discoveryListAdapter, int position, Response_YueDu.ObjBean objBean) {
        this.adapter = discoveryListAdapter;
        this.position = position;
        this.item = objBean;
    }

    static final void onClick_aroundBody0(DiscoveryListAdapter$1 listener, View v, JoinPoint joinPoint) {
        // Opens the read-more screen through the router with the adapter's weakly held context,
        // putting the position and the whole item as JSON into the query string.
        RouterUtil.openActivityByRouter(listener.adapter.mWeakReference.get(), "ishangzu://discover/read_more_activity?position=" + listener.position + "&bean=" + JsonUtil.beanToJson(listener.item));
        // After the navigation call, logs the article-click action with the item id as text.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "ArticleList_Article_click", listener.item.getId() + "");
    }

    // Routed through the single-click aspect to suppress repeated clicks
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // This order of this, view and join point must match the casts in the closure's run.
            Object[] args = {this, view, joinPoint};
            aspect.aroundSingleClick(new DiscoveryListAdapter$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave onClick without a throws clause. The
        // RuntimeException return type only allows the caller to write throw rethrow(...) and is
        // never actually produced.
        throw (T) thrown;
    }
}
