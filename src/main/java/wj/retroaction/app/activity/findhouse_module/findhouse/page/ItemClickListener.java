/*
 * Opens a house detail page when a row of the company list is tapped, passing each tap through
 * AllClickSingleAspect first. SimpleOnItemClick packs the listener, adapter, view, position and a
 * join point into an ItemClickClosure. When the aspect proceeds, the closure calls
 * simpleOnItemClickBody, which reads the house from the activity's mListInfoItem by position. The
 * static join-point part is built in the static initializer before any tap.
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

class ItemClickListener extends OnItemClickListener {
    /**
     * Describes SimpleOnItemClick; a join point is made from it on every tap.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    /**
     * Owning activity; the body reads its list, recycler view and context.
     */
    final CompanyListActivity activity;

    static {
        initJoinPoints();
    }

    // 为 SimpleOnItemClick 建立切面连接点，点击事件经由 AllClickSingleAspect 处理
    private static void initJoinPoints() {
        Factory factory = new Factory("CompanyListActivity.java", ItemClickListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.app.activity.findhouse_module.findhouse.page.ItemClickListener",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 258);
    }

    ItemClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    static final void simpleOnItemClickBody(ItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        CompanyListActivity activity = listener.activity;
        // A tap while the list is moving only stops the scroll; a tap at rest opens the detail by
        // route with the house id and rent type, then reports the id to statistics.
        if (activity.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            activity.mRecyclerView.stopScroll();
        } else {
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
            // This order must match the casts in ItemClickClosure.run; the position is boxed here
            // and unboxed there with Conversions.
            Object[] args = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new ItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出受检异常而不包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
