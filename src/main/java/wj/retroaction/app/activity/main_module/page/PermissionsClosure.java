/*
 * Carries the activity and its join point into CheckPermissionAspect; when the aspect proceeds,
 * run calls MainActivity.getPermissionsBody, which starts location, and returns null.
 */
package wj.retroaction.app.activity.main_module.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionsClosure extends AroundClosure {
    public PermissionsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MainActivity.getPermissionsBody((MainActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
