/*
 * Holds the activity, clicked view and join point packed by onClick; when the click aspect
 * proceeds, run passes them in that order to handleClick.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindHouseDetailClickClosure extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindHouseDetailActivity.handleClick((FindHouseDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public FindHouseDetailClickClosure(Object[] args) {
        super(args);
    }
}
