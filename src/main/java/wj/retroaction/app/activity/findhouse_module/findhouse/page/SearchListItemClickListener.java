/*
 * Opens a house's detail page when a row of the search list is tapped, and records the tap for
 * analytics. SimpleOnItemClick packs the adapter, view, position and a join point into a closure
 * for the single-click aspect. When the aspect proceeds, simpleOnItemClickBody reads the tapped
 * row from the owning activity's mListInfoItem.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SearchListItemClickListener extends OnItemClickListener {

    /**
     * Set once by the static initializer and shared by every instance.
     */
    private static JoinPoint.StaticPart simpleOnItemClickStaticPart = null;

    /**
     * Source of the context and of the item list read on each tap.
     */
    final SearchListActivity activity;

    static {
        preClinit();
    }

    // Describes the SimpleOnItemClick join point for the single-click aspect.
    private static void preClinit() {
        Factory factory = new Factory("SearchListActivity.java", SearchListItemClickListener.class);
        // The signature strings describe SimpleOnItemClick(BaseQuickAdapter, View, int) in this
        // class and must track its declaration.
        simpleOnItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.SearchListItemClickListener",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 105);
    }

    SearchListItemClickListener(SearchListActivity activity) {
        super();
        this.activity = activity;
    }

    static final void simpleOnItemClickBody(SearchListItemClickListener listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint point) {
        // The route appends the row's id and rent type as query values; for example, id 57 and
        // rent type 2 give ?id=57&houseDetail=2.
        RouterUtil.openActivityByRouter(
                listener.activity.mContext,
                "ishangzu://findhouse/findhouse_detail_activity" + "?id="
                        + listener.activity.mListInfoItem.get(position).getId() + "&houseDetail="
                        + listener.activity.mListInfoItem.get(position).getRentType());
        // The analytics action is sent after the router call, with the same row id as its value.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(),"HouseList_House_click",listener.activity.mListInfoItem.get(position).getId());
    }

    // Routes the item click through the single-click aspect to suppress rapid repeats.
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(simpleOnItemClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The position is boxed for the array, and the element order must match the casts in
            // SearchListItemClickClosure.run.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new SearchListItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice propagate as thrown, whether checked or not.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
