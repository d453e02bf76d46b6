/*
 * Closure that carries out FindHouseActivity's click handling. run ignores its argument and
 * unpacks the activity, view and join point, stored in that order at construction, into
 * handleClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ Around Closure for method: void FindHouseActivity.onClick(android.view.View)
 */
public class FindHouseActivityClosure extends AroundClosure {
    public FindHouseActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindHouseActivity.handleClick((FindHouseActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
