/*
 * Holds the activity and join point that gotoSelectImage stores in state slots 0 and 1; run,
 * called when the permission advice proceeds, casts them back and calls gotoSelectImageBody.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoSelectImageClosure extends AroundClosure {

    public GotoSelectImageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object target = state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        RepairSubmitActivity.gotoSelectImageBody((RepairSubmitActivity) target, joinPoint);
        return null;
    }
}
