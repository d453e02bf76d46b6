/*
 * Carries a click from the single-click aspect back to the list handler: run unpacks the state
 * array packed in RepairProjectActivity$1.SimpleOnItemClick and calls performSimpleOnItemClick
 * with it.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RepairProjectActivity$1$AjcClosure1 extends AroundClosure {
    public RepairProjectActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts and indices follow the caller's packing order: listener, adapter, view, boxed
        // position, join point. The args parameter is ignored, and the result is always null.
        RepairProjectActivity$1.performSimpleOnItemClick(
                (wj.retroaction.activity.app.service_module.baoxiu.page.RepairProjectActivity$1) state[0],
                (BaseQuickAdapter) state[1],
                (View) state[2],
                Conversions.intValue(state[3]),
                (JoinPoint) state[4]);
        return null;
    }
}
