/*
 * Closure that CheckPermissionAspect proceeds: run unpacks the state built in gotoSelectImage (the
 * activity, then the join point) and calls gotoSelectImageBody.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoSelectImageClosure extends AroundClosure {
    public GotoSelectImageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        
        ComplaintSubmitActivity.gotoSelectImageBody((ComplaintSubmitActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
