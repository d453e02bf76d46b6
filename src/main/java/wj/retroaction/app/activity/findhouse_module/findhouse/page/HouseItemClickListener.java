/*
 * Handles taps on house rows in FindHouseActivity's RecyclerView. SimpleOnItemClick wraps each tap
 * in a join point and a closure for AllClickSingleAspect. simpleOnItemClickBody, reached through
 * HouseItemClickClosure, opens the house detail. It reads the activity's recycler view and
 * mListInfoItem directly.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.baselibrary.RouterUtil;
import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class HouseItemClickListener extends OnItemClickListener {
    /**
     * Built once in the static block; it describes SimpleOnItemClick(BaseQuickAdapter, View, int).
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    final FindHouseActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FindHouseActivity.java", HouseItemClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                "wj.retroaction.app.activity.findhouse_module.findhouse.page.HouseItemClickListener",
                "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                "adapter:view:position", "", "void"), 241);
    }

    HouseItemClickListener(FindHouseActivity activity) {
        this.activity = activity;
    }

    // 列表项点击的实际处理，经由防重复点击切面调用
    static final void simpleOnItemClickBody(HouseItemClickListener listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint point) {
        FindHouseActivity activity = listener.activity;
        // A tap on a moving list only stops the scroll, so halting a fling never opens a house.
        if (activity.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            activity.mRecyclerView.stopScroll();
        } else {
            // position indexes mListInfoItem directly and must match adapter positions. The detail
            // route gets the row's id and rent type, and the id is also the analytics value.
            RouterUtil.openActivityByRouter(activity.mContext, "ishangzu://findhouse/findhouse_detail_activity?id=" + activity.mListInfoItem.get(position).getId() + "&houseDetail=" + activity.mListInfoItem.get(position).getRentType());
            SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_House_click", activity.mListInfoItem.get(position).getId());
        }
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order here must match what HouseItemClickClosure.run unpacks; position is boxed
            // because the state array holds objects.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new HouseItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
