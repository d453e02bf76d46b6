/*
 * Carries the saved arguments of RenterInfoFragment.onClick so that around advice can run the
 * click body later through run.
 */
package wj.retroaction.activity.app.service_module.contract.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RenterInfoFragment$AjcClosure1 extends AroundClosure {
    public RenterInfoFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Holds the fragment, the clicked view and the join point in that order, as packed by
        // RenterInfoFragment.onClick.
        Object[] state = this.state;
        RenterInfoFragment.onClick_aroundBody0((RenterInfoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
