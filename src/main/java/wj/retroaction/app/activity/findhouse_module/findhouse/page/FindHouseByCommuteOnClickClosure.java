/*
 * Around-closure holding the activity, view and join point; when the click aspect runs it, it
 * passes them to FindHouseByCommuteActivity.onClickBody.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindHouseByCommuteOnClickClosure extends AroundClosure {

    public FindHouseByCommuteOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the saved state rather than args, in the order onClick stored it.
        FindHouseByCommuteActivity.onClickBody((FindHouseByCommuteActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
