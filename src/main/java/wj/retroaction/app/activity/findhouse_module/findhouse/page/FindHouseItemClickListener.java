/*
 * Opens the house detail screen when a row of the fragment's house list is tapped.
 * SimpleOnItemClick does not act directly: it packs its arguments into a FindHouseItemClickClosure
 * and hands it to AllClickSingleAspect, whose around advice decides whether the closure runs
 * handleItemClick. The static join point for that call is built once in the static initializer,
 * before any click. handleItemClick reaches the fragment's recycler view and house list through
 * the fragment field set by the constructor.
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

/**
 * RecyclerItem点击  跳转到详情页
 */
class FindHouseItemClickListener extends OnItemClickListener {
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            AllClickSingleAspect.aspectOf().aroundSingleClick(new FindHouseItemClickClosure(new Object[]{this, adapter, view, Conversions.intObject(position), Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice or the handler leave unchanged; the unchecked cast in
            // rethrow lets checked ones through without declaring them.
            throw rethrow(throwable);
        }
    }

    /**
     * 原样抛出异常，不做包装
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleItemClick(FindHouseItemClickListener _this, BaseQuickAdapter adapter, View view, int position, JoinPoint join_point) {
        // A tap while the list is still moving only stops the scroll, so a fling is not taken as a
        // row click.
        if (_this.fragment.mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            _this.fragment.mRecyclerView.stopScroll();
        } else {
            // Position -1, or a row beyond the house list such as a footer, is ignored; the house
            // id goes into the route and into the statistics event.
            if (position != -1 && position < _this.fragment.mListInfoItem.size()) {
                String id = _this.fragment.mListInfoItem.get(position).getId();
                String houseType = _this.fragment.mListInfoItem.get(position).getRentType();
                String strToActivity = "ishangzu://findhouse/findhouse_detail_activity?id=" + id + "&houseDetail=" + houseType;
                RouterUtil.openActivityByRouter(_this.fragment.mContext, strToActivity);
                SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "HouseList_House_click", _this.fragment.mListInfoItem.get(position).getId());
            }
        }
    }

    final FindHouseFragment fragment;

    FindHouseItemClickListener(FindHouseFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    private static JoinPoint.StaticPart itemClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("FindHouseFragment.java", FindHouseItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.findhouse_module.findhouse.page.FindHouseFragment$2", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 219);
    }
}
