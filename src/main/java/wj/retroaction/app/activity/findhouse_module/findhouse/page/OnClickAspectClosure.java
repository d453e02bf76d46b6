/*
 * Carries the arguments of SearchHouseActivity.onClick into the single-click aspect; run reads its
 * state as activity, view and JoinPoint, in that order, then calls onClickBody and returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAspectClosure  extends AroundClosure {
    public OnClickAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;SearchHouseActivity.onClickBody((SearchHouseActivity)state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
