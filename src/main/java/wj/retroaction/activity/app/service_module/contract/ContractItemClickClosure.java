/*
 * Carries a click's listener, view and join point in its state array and, when run, passes them in
 * that order to ContractItemClickListener.onClickAroundBody.
 */
package wj.retroaction.activity.app.service_module.contract;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件
 */
public class ContractItemClickClosure extends AroundClosure {
    public ContractItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContractItemClickListener.onClickAroundBody((ContractItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
