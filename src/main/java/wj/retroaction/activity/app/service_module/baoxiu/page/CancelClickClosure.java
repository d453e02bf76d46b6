/*
 * Carries the cancel listener, the clicked view and the join point into the click aspect; run
 * ignores its argument and passes the stored array, in that order, to
 * CancelClickListener.onClickBody.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelClickClosure extends AroundClosure {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] closureState = this.state;
        CancelClickListener.onClickBody((CancelClickListener)closureState[0],(View)closureState[1],(JoinPoint)closureState[2]);
        return null;
    }
}
