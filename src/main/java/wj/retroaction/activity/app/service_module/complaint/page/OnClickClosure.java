/*
 * Closure that AllClickSingleAspect proceeds: run unpacks the state built in onClick (the
 * activity, the clicked view, then the join point) and calls onClickBody.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        
        ComplaintSubmitActivity.onClickBody((ComplaintSubmitActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
