/*
 * Runs the list item click body once AllClickSingleAspect proceeds: the state array holds the
 * listener, adapter, view, boxed position and join point, and run unpacks them in that order.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RepairAreaActivity$1$AjcClosure1 extends AroundClosure {
    public RepairAreaActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The indices must match the array built in SimpleOnItemClick, where the position was
        // boxed; Conversions.intValue unboxes it here.
        RepairAreaActivity$1.simpleOnItemClickBody((RepairAreaActivity$1) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
