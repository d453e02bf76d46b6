/*
 * Bridges the click aspect back to ItemClickListener. The constructor stores the listener,
 * adapter, view, boxed position and join point in that order, and run unboxes the position with
 * Conversions.intValue before calling SimpleOnItemClickBody.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {

    public ItemClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] closureState = this.state;
        ItemClickListener.SimpleOnItemClickBody((ItemClickListener)closureState[0], (BaseQuickAdapter)closureState[1], (View)closureState[2], Conversions.intValue(closureState[3]), (JoinPoint)closureState[4]);
        return null;
    }
}
