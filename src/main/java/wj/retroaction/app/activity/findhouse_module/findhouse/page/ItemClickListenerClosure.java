/*
 * Wraps a list-item click as an AspectJ around closure, so the click aspect can run
 * ItemClickListener.simpleOnItemClickBody with the original arguments when it proceeds.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickListenerClosure extends AroundClosure {

  public ItemClickListenerClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slots are listener, adapter, view, boxed position and join point; slot 3 is unboxed back
    // to an int, so the order must match SimpleOnItemClick.
    FindHouseSearchActivity.ItemClickListener.simpleOnItemClickBody((FindHouseSearchActivity.ItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
    return null;
  }
}
