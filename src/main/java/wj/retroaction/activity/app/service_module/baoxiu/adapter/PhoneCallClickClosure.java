/*
 * Holds a pending phone-number click for the single-click aspect; run, which the aspect reaches
 * when it proceeds, replays the click from saved state.
 */
package wj.retroaction.activity.app.service_module.baoxiu.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneCallClickClosure extends AroundClosure {
    public PhoneCallClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The state order (listener, view, join point) must match the array built in
        // PhoneCallClickListener.onClick; the args passed to run are ignored.
        PhoneCallClickListener.onClickBody((PhoneCallClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
