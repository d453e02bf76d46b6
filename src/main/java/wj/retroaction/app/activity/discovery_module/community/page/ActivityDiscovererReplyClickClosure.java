/*
 * Closure handed to the single-click aspect: when the advice proceeds, run unpacks the activity,
 * the view and the join point from its own state and calls onClickBody.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityDiscovererReplyClickClosure extends AroundClosure {

    public ActivityDiscovererReplyClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        Object[] temp = this.state;
        ActivityDiscovererReply.onClickBody((ActivityDiscovererReply) temp[0], (View) temp[1], (JoinPoint) temp[2]);
        return null;
    }
}
