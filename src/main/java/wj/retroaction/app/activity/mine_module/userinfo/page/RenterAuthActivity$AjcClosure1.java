/*
 * AspectJ around-closure that takes the activity, the clicked view and the join point from its
 * state and calls RenterAuthActivity.handleClick, returning null.
 */
package wj.retroaction.app.activity.mine_module.userinfo.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenterAuthActivity$AjcClosure1 extends AroundClosure {
    public RenterAuthActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RenterAuthActivity.handleClick((RenterAuthActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
