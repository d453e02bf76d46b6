/*
 * Carries the result-row click body through around-advice. run reads the listener, adapter, view,
 * boxed position and join point from the state array by index, unboxes the position with
 * Conversions.intValue, and calls SimpleOnItemClick_aroundBody0.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FindHouseSearchActivity$2$AjcClosure1 extends AroundClosure {
   public FindHouseSearchActivity$2$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      FindHouseSearchActivity$2.SimpleOnItemClick_aroundBody0((FindHouseSearchActivity$2)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
      return null;
   }
}
