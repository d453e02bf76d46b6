/*
 * Holds the arguments of one item click and, when run, hands them to the listener's click body, so
 * AllClickSingleAspect decides whether that body runs.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ExpiredCouponActivity$1$AjcClosure1 extends AroundClosure {
    public ExpiredCouponActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is listener, adapter, view, boxed position, join point; the position is
        // unboxed back to int here.
        ExpiredCouponActivity$1.SimpleOnItemClick_aroundBody0((ExpiredCouponActivity$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
