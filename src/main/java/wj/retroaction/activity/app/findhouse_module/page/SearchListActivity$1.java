/*
 * Handles taps on the search-result list. The click does not open the house directly:
 * SimpleOnItemClick packs its arguments into a SearchListActivity$1$AjcClosure1 and passes it to
 * AllClickSingleAspect.aroundSingleClick. simpleOnItemClickBody runs only when that closure's run
 * is invoked. It reads the tapped item from the activity's mListInfoItem, so the position must
 * index that list.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SearchListActivity$1 extends OnItemClickListener {
    /**
     * The static join-point description is filled once by the static initializer before any click.
     * Each click reuses it when building its runtime join point.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;
    final SearchListActivity activity;

    SearchListActivity$1(SearchListActivity searchListActivity) {
        this.activity = searchListActivity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListActivity.java", SearchListActivity$1.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.findhouse_module.page.SearchListActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 101);
    }

    static final void simpleOnItemClickBody(SearchListActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        RouterUtil.openActivityByRouter(listener.activity.mContext, "scheme://findhouse/findhouse_detail_activity?id=" + listener.activity.mListInfoItem.get(position).getId() + "&houseDetail=" + listener.activity.mListInfoItem.get(position).getRentType());
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_House_click", listener.activity.mListInfoItem.get(position).getId());
    }

    // Routes the item click through the single-click aspect
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The position is boxed so it can travel in the Object[] join-point arguments and
            // closure state.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            SearchListActivity$1$AjcClosure1 ajcClosure1 = new SearchListActivity$1$AjcClosure1(new Object[]{this, adapter, view, Conversions.intObject(position), joinPoint});
            aspect.aroundSingleClick(ajcClosure1.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The generic cast has no effect at run time, so the original Throwable is thrown unchanged
     * and unwrapped. The RuntimeException return type only lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
