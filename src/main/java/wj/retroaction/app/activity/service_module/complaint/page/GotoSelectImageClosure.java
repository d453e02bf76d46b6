/*
 * Around-advice closure for the permission-checked picker: when the aspect proceeds, run takes the
 * activity and join point from state slots 0 and 1 and calls gotoSelectImageBody.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GotoSelectImageClosure extends AroundClosure {
    public GotoSelectImageClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        ComplaintSubmitActivity agent = (ComplaintSubmitActivity)state[0];
        ComplaintSubmitActivity.gotoSelectImageBody(agent, (JoinPoint) state[1]);
        return null;
    }
}
