/*
 * AspectJ around-closure that lets the click advice run PayInfoOnclick's real click body; run
 * ignores its argument and replays the listener, view and join point stored at construction.
 */
package wj.retroaction.app.activity.service_module.pay.onclick;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayInfoOnclick$AjcClosure1 extends AroundClosure {
    public PayInfoOnclick$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        PayInfoOnclick.onClick_aroundBody0((PayInfoOnclick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
