/*
 * Closure that the single-click aspect can run for a nearby-house item tap; it unpacks the saved
 * call state and forwards it to AmbitusHouseItemClickListener.handleItemClick.
 */
package wj.retroaction.activity.app.findhouse_module.adapter;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AmbitusHouseItemClickListener$AjcClosure1 extends AroundClosure {
  public AmbitusHouseItemClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The slots follow the order SimpleOnItemClick packs them in: listener, adapter, view, boxed
    // position, join point. The args parameter is not read.
    Object[] state = this.state;
    AmbitusHouseItemClickListener listener = (AmbitusHouseItemClickListener) state[0];
    BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) state[1];
    View view = (View) state[2];
    int position = Conversions.intValue(state[3]);
    JoinPoint joinPoint = (JoinPoint) state[4];
    AmbitusHouseItemClickListener.handleItemClick(listener,baseQuickAdapter,view,position,joinPoint);

    return null;

  }

}
