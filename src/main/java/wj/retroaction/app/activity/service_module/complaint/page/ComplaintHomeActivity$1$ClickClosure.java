/*
 * Holds the arguments for one intercepted click and replays the click body when the around advice
 * proceeds, by unpacking the listener, the view and the join point.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComplaintHomeActivity$1$ClickClosure extends AroundClosure {
    public ComplaintHomeActivity$1$ClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The indices must match the array built in onClick: {listener, view, join point}.
        Object[] state = this.state;
        ComplaintHomeActivity$1.onClick_aroundBody0((ComplaintHomeActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
