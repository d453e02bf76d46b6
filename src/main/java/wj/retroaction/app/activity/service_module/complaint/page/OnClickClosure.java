/*
 * Around-advice closure for clicks: when the click aspect proceeds, run unpacks the activity,
 * clicked View and join point from state slots 0, 1 and 2, calls onClickBody and returns null.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        ComplaintSubmitActivity agent = (ComplaintSubmitActivity)state[0];
        View v = (View) state[1];
        ComplaintSubmitActivity.onClickBody(agent, v, (JoinPoint) state[2]);
        return null;
    }
}
