/*
 * Closure that lets CheckPermissionAspect resume gotoSelectImage: run takes the activity and join
 * point from the state array given to the constructor and calls gotoSelectImage_aroundBody0.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CleanComplaintActivity$AjcClosure1 extends AroundClosure
{
    public CleanComplaintActivity$AjcClosure1(Object[] args) {
        super(args);
    }
    
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanComplaintActivity.gotoSelectImage_aroundBody0((CleanComplaintActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
