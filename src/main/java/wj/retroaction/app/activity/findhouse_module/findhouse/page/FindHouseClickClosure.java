/*
 * AspectJ around-closure for fragment clicks: run() unpacks the state array as fragment, view and
 * join point, in the order onClick builds it, and calls FindHouseFragment.handleClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindHouseClickClosure extends AroundClosure {
    public FindHouseClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        FindHouseFragment.handleClick((FindHouseFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
