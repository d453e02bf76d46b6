/*
 * AspectJ around-closure whose run reads the listener, view and join point from its stored state
 * and calls RenterAuthActivity$2.handleClick, returning null for the void handler.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenterAuthActivity$2$AjcClosure1 extends AroundClosure {
    public RenterAuthActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RenterAuthActivity$2.handleClick((RenterAuthActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
