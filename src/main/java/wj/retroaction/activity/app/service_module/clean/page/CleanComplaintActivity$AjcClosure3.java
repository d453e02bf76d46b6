/*
 * Closure that lets AllClickSingleAspect resume onClick: run takes the activity, the clicked view
 * and the join point from the state array, in that order, calls onClick_aroundBody2 and returns
 * null.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanComplaintActivity$AjcClosure3 extends AroundClosure
{
    public CleanComplaintActivity$AjcClosure3(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanComplaintActivity.onClick_aroundBody2((CleanComplaintActivity) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
