/*
 * Closure handed to AllClickSingleAspect by DiscoveryListAdapter$1.onClick; run unpacks its state
 * in the order listener, view, join point and passes them to onClick_aroundBody0.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoveryListAdapter$1$AjcClosure1 extends AroundClosure {
    public DiscoveryListAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscoveryListAdapter$1.onClick_aroundBody0((DiscoveryListAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
