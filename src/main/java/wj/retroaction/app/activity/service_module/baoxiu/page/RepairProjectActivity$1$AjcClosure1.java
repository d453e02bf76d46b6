/*
 * Closure handed to AllClickSingleAspect for a list item click. When the advice proceeds, run
 * unpacks the captured listener, adapter, view, position and join point, and calls the item-click
 * body.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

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
        // The state order must match the array built in SimpleOnItemClick. Index 3 is unboxed back
        // to an int.
        RepairProjectActivity$1.simpleOnItemClickBody((RepairProjectActivity$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
