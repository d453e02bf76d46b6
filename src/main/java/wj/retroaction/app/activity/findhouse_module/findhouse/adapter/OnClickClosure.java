/*
 * Wraps the captured listener, view and join point so the single-click aspect can run
 * RoomClickListener's click body. run ignores its arguments and always returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.adapter;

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
        RoomClickListener.onClickAroundBody((RoomClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
