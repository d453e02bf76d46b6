/*
 * Carries an activity, view and join point from onClick into the aspect and, when run, forwards
 * them to performOnClick.
 */
package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Aspect代理类
 */
public class OnClickClosure extends AroundClosure{
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // state holds the constructor's array in onClick's order: activity, view, join point. The
        // params argument is ignored, and null is returned because onClick is void.
        Object[] obj = state;
        CompactSubletActivity.performOnClick((CompactSubletActivity)obj[0],
                (View)obj[1],
                (JoinPoint)obj[2]);
        return null;
    }
}
