/*
 * Holds the item-click arguments as a state array and, when AllClickSingleAspect lets the click
 * proceed, unpacks them to call CouponActivity$1.handleItemClick.
 */
package wj.retroaction.activity.app.mine_module.coupon.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CouponActivity$1$AjcClosure1 extends AroundClosure {
   public CouponActivity$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      // Slot order must match the array built in SimpleOnItemClick: listener, adapter, view, boxed
      // position, join point.
      CouponActivity$1.handleItemClick((CouponActivity$1)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
