/*
 * Wraps the real onClick body as an AspectJ around-closure: run ignores its argument and calls
 * onClick_aroundBody0 with the activity, view and join point saved in state.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResetPhoneActivity$AjcClosure1 extends AroundClosure {
    public ResetPhoneActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResetPhoneActivity.onClick_aroundBody0((ResetPhoneActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
