/*
 * Runs the click body when the single-click advice proceeds: the array from onClick (activity,
 * view, join point) is unpacked by index into onClickAroundBody, and null is returned because
 * onClick is void.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        CleanOrderDetailActivity cleanOrderDetailActivity = (CleanOrderDetailActivity) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        CleanOrderDetailActivity.onClickAroundBody(cleanOrderDetailActivity, v, joinPoint);
        return null;
    }
    public OnClickClosure(Object[] args) {
        super(args);
    }
}
