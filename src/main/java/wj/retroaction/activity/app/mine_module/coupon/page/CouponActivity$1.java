/*
 * Listens for taps on coupon list rows and opens the detail page for the tapped coupon.
 * SimpleOnItemClick does not act directly: it builds a join point and a closure holding its
 * arguments and hands both to AllClickSingleAspect.aroundSingleClick. The row handling in
 * handleItemClick runs only if that closure is run. The listener reads the activity's
 * mCouponDatas, so the positions it gets must index that list.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.os.Bundle;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;
import com.android.baselibrary.recycleradapter.listener.OnItemClickListener;
import com.android.baselibrary.statistics.SendGaRequectUtil;
import com.android.businesslibrary.aop.AllClickSingleAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import wj.retroaction.activity.app.mine_module.coupon.bean.CouponBean;

class CouponActivity$1 extends OnItemClickListener {
    /**
     * Built once per class and reused for the join point of every click.
     */
    private static JoinPoint.StaticPart itemClickStaticPart;
    final CouponActivity activity;

    static {
        Factory factory = new Factory("CouponActivity.java", CouponActivity$1.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "SimpleOnItemClick",
                        "wj.retroaction.activity.app.mine_module.coupon.page.CouponActivity$1",
                        "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int",
                        "adapter:view:position", "", "void"), 132);
    }

    CouponActivity$1(CouponActivity activity) {
        this.activity = activity;
    }

    static final void handleItemClick(CouponActivity$1 listener, BaseQuickAdapter adapter, View view,
            int position, JoinPoint point) {
        // The position is used directly as an index into the activity's ArrayList, which throws
        // IndexOutOfBoundsException if it is out of range.
        CouponBean couponBean = listener.activity.mCouponDatas.get(position);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("KEY_INTENT_ACTIVITY", couponBean);
        listener.activity.openActivity(CouponDetailsActivity.class, mBundle);
        // The click is logged with the coupon id as text after the detail page has been requested.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "CouponList_Coupon_click", "" + couponBean.getCoupon_id());
    }

    // 点击经由切面处理，防止重复点击
    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // The position is boxed so it fits the Object array, and the closure unboxes it with
            // Conversions.intValue.
            Object[] state = {this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick(new CouponActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * An unchecked generic cast lets a checked Throwable from the aspect pass through unchanged,
     * without being declared or wrapped. The RuntimeException return type only lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
