/*
 * Wraps one ResetPhoneActivity click so the click aspect can run its body later; run unpacks state
 * as activity, view and join point, the order onClick builds it in.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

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
        ResetPhoneActivity.onClickBody((ResetPhoneActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
