/*
 * Carries the confirm listener, the clicked view and the join point into the click aspect; run
 * ignores its argument and passes the stored array, in that order, to
 * ConfirmClickListener.onClickBody.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure{

    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] closureState = this.state;
        ConfirmClickListener.onClickBody((ConfirmClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
