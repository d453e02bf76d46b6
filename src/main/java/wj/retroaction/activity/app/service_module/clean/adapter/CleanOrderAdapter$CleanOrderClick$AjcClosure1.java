/*
 * AspectJ around-closure for CleanOrderClick: run takes the saved state array (listener in slot 0,
 * clicked view in slot 1, join point in slot 2) and passes the three values to
 * onClick_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.clean.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanOrderAdapter$CleanOrderClick$AjcClosure1 extends AroundClosure {
    public CleanOrderAdapter$CleanOrderClick$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanOrderAdapter.CleanOrderClick.onClick_aroundBody0((CleanOrderAdapter.CleanOrderClick)state[0],(View)state[1],(JoinPoint)state[2]);return null;
    }
}
