/*
 * Handles taps on rows of the expired-coupon list. SimpleOnItemClick packs its arguments into a
 * join point and a closure and hands them to AllClickSingleAspect. If that advice runs the
 * closure, SimpleOnItemClick_aroundBody0 reads the coupon at the tapped position from the
 * activity's mCouponDatas list, opens CouponDetailsActivity with it, and sends an analytics action
 * carrying the coupon id.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.app.activity.mine_module.coupon.bean.CouponBean;

class ExpiredCouponActivity$1 extends OnItemClickListener {

    final ExpiredCouponActivity activity;

    ExpiredCouponActivity$1(ExpiredCouponActivity activity) {
        super();
        this.activity = activity;
    }

    // the click is routed through the single-click aspect before the body runs
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The order of this array must match the indexes the closure's run method casts:
            // listener at 0, adapter at 1, view at 2, boxed position at 3, join point at 4.
            Object[] args = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new ExpiredCouponActivity$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, passes out unchanged through rethrow$, so this method
            // needs no throws clause.
            throw rethrow$(throwable);
        }
    }

    /**
     * Static description of the SimpleOnItemClick execution, built once in the static initializer
     * and shared by every join point made in SimpleOnItemClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ExpiredCouponActivity.java", ExpiredCouponActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.app.activity.mine_module.coupon.page.ExpiredCouponActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 108);
    }

    static final void SimpleOnItemClick_aroundBody0(ExpiredCouponActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // The position indexes mCouponDatas directly, so it must be within the list's current size
        // or get throws IndexOutOfBoundsException.
        CouponBean couponBean = listener.activity.mCouponDatas.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_INTENT_ACTIVITY", couponBean);
        listener.activity.openActivity(CouponDetailsActivity.class, bundle);
        // The coupon id is sent as text, built by appending it to an empty string.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "InvalidCouponList_Coupon_click", (new StringBuilder()).append("").append(couponBean.getCoupon_id()).toString());
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown from a method that declares none;
     * the exception object itself is unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
