/*
 * An AspectJ around-closure: its run method unpacks the activity, the clicked view and the join
 * point from the state array and calls onClick_aroundBody0 with them.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompactApplyDetailActivity$AjcClosure1 extends AroundClosure {
    public CompactApplyDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        CompactApplyDetailActivity.onClick_aroundBody0((CompactApplyDetailActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
