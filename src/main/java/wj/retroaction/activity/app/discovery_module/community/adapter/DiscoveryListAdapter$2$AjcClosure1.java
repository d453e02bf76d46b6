/*
 * Carries the like listener, its view and its join point as state, so that the single-click aspect
 * can run the like-icon click body through run.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoveryListAdapter$2$AjcClosure1 extends AroundClosure {
    public DiscoveryListAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscoveryListAdapter$2.onClick_aroundBody0((DiscoveryListAdapter$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
