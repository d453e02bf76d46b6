/*
 * Holds an AspectJ around-closure that lets the click aspect run the real click body of
 * ComplaintSuccessActivity$1 later, from the argument array it was built with.
 */
package wj.retroaction.app.activity.service_module.complaint.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComplaintSuccessActivity$1$AjcClosure1 extends AroundClosure {
    public ComplaintSuccessActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots follow the order the listener packs them in: listener, clicked view,
        // then join point.
        ComplaintSuccessActivity$1.onClick_aroundBody0((ComplaintSuccessActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
