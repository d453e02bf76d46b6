package wj.retroaction.app.activity.main_module.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Adapts the aspect's proceed call to getPermissionsBody; state holds the activity and join point,
 * in that order.
 */
public class PermissionsClosure extends AroundClosure {
    public PermissionsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        MainActivity.getPermissionsBody((MainActivity) objArr[0], (JoinPoint) objArr[1]);
        return null;
    }
}
