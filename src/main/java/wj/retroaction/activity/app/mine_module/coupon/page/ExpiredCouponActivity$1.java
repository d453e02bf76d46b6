/*
 * Opens the details page for a tapped expired coupon and records a click statistic, but every tap
 * first passes through AllClickSingleAspect. SimpleOnItemClick builds a join point and a closure
 * holding its arguments and gives both to the aspect's aroundSingleClick. If the aspect runs the
 * closure, it calls SimpleOnItemClick_aroundBody0, which does the real work against the activity's
 * coupon list.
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

class ExpiredCouponActivity$1 extends OnItemClickListener {

    /**
     * Describes the SimpleOnItemClick execution; built once in the static initializer and shared
     * by every click.
     */
    private static JoinPoint.StaticPart staticPart;

    final ExpiredCouponActivity activity;

    ExpiredCouponActivity$1(ExpiredCouponActivity activity) {
        this.activity = activity;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ExpiredCouponActivity.java", ExpiredCouponActivity$1.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "SimpleOnItemClick", "wj.retroaction.activity.app.mine_module.coupon.page.ExpiredCouponActivity$1", "com.android.baselibrary.recycleradapter.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 108);
    }

    // 点击条目：打开券详情并上报统计
    static final void SimpleOnItemClick_aroundBody0(ExpiredCouponActivity$1 listener, BaseQuickAdapter adapter, View view, int position, JoinPoint point) {
        // Reads the activity's list directly by adapter position, so the position must index
        // mCouponDatas; an out-of-range position throws.
        CouponBean couponBean = (CouponBean)listener.activity.mCouponDatas.get(position);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("KEY_INTENT_ACTIVITY", couponBean);
        listener.activity.openActivity(CouponDetailsActivity.class, mBundle);
        // The statistic is sent after the details page is opened, with the coupon id turned into a
        // string label.
        SendGaRequectUtil.getInstance().sendAppActionRequest(SendGaRequectUtil.getUid(), "InvalidCouponList_Coupon_click", couponBean.getCoupon_id() + "");
    }

    @Override
    public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint point = Factory.makeJP(staticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            AllClickSingleAspect aspect = AllClickSingleAspect.aspectOf();
            // Argument order here must match the indexes the closure's run reads back and casts.
            Object[] args = new Object[]{this, adapter, view, Conversions.intObject(position), point};
            aspect.aroundSingleClick((new ExpiredCouponActivity$1$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect, checked ones included, pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is without a declared
        // checked exception.
        throw (T) thrown;
    }
}
