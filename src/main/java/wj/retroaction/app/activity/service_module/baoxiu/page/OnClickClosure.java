/*
 * Holds the activity, clicked view and join point that onClick stores in state slots 0, 1 and 2;
 * run, called when the single-click advice proceeds, casts them back and calls onClickBody.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object target = state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        RepairSubmitActivity.onClickBody((RepairSubmitActivity)target, view, joinPoint);
        return null;
    }
}
