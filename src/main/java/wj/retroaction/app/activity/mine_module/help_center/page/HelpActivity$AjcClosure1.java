/*
 * Wraps one HelpActivity click for AspectJ around advice; run unpacks the activity, view and join
 * point from state and calls the real click body.
 */
package wj.retroaction.app.activity.mine_module.help_center.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpActivity$AjcClosure1 extends AroundClosure {
    public HelpActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpActivity.onClick_aroundBody0((HelpActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
