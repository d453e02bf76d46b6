/*
 * Runs the submit click body once AllClickSingleAspect proceeds, unpacking the activity, clicked
 * view and join point in the order RepairCancelOrderActivity.onClick stored them.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairCancelOrderActivity$AjcClosure1 extends AroundClosure {
    public RepairCancelOrderActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RepairCancelOrderActivity.onClickBody((RepairCancelOrderActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
