/*
 * Holds the activity, clicked view and join point and, when the click aspect invokes run, passes
 * them to LockManageActivity.onClickBody; returns null.
 */
package wj.retroaction.app.activity.service_module.lock.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure{
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LockManageActivity.onClickBody((LockManageActivity) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
