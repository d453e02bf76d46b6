/*
 * AspectJ around-closure: on run it unpacks the activity, the view and the join point from its
 * state and calls the activity's static click handler.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactSubmitActivity$AjcClosure1 extends AroundClosure{
    public CompactSubmitActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the array built in onClick: activity, view, join point.
        CompactSubmitActivity target = (CompactSubmitActivity) state[0];
        View v = (View) state[1];
        JoinPoint point = (JoinPoint) state[2];
        CompactSubmitActivity.handleClick(target, v, point);
        return null;
    }
}
