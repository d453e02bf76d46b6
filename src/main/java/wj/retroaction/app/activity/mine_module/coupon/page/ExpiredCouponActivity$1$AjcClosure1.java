/*
 * Holds the arguments of one list click so the around advice can run the click body later. run
 * unpacks the stored array in a fixed order (listener, adapter, view, boxed position, join point),
 * calls SimpleOnItemClick_aroundBody0, and always returns null.
 */
package wj.retroaction.app.activity.mine_module.coupon.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ExpiredCouponActivity$1$AjcClosure1 extends AroundClosure {
    public ExpiredCouponActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ExpiredCouponActivity$1.SimpleOnItemClick_aroundBody0((ExpiredCouponActivity$1) state[0],
                (BaseQuickAdapter) state[1],
                (View) state[2],
                Conversions.intValue(state[3]),
                (JoinPoint) state[4]);
        return null;

    }
}
