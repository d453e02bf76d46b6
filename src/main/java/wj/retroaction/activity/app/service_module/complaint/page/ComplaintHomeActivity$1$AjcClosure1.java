/*
 * Lets an around aspect run the call button's click body later: its state array holds the
 * listener, the clicked view and the join point, and run passes these on to onClick_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComplaintHomeActivity$1$AjcClosure1 extends AroundClosure {
    public ComplaintHomeActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override
    public Object run(Object[] args) {
        Object[] state = (new Object[]{this.state[0], this.state[1], this.state[2]});
        ComplaintHomeActivity$1.onClick_aroundBody0((ComplaintHomeActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
