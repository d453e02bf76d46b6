/*
 * Holds the activity, view and JoinPoint captured in onClick and, when run is called, passes them
 * to RepairContentActivity.onClickBody and returns null.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairContentActivityOnClickClosure extends AroundClosure {
    public RepairContentActivityOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] aobj) {
        Object[] state = this.state;
        RepairContentActivity.onClickBody((RepairContentActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
