/*
 * Around closure that carries the activity and its join point, so that when the permission aspect
 * proceeds, run calls getPermissionsAroundBody with them; the args parameter is ignored.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ工程
 */

public class GetPermissionsClosure extends AroundClosure {
	public GetPermissionsClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		FindHouseDetailMapActivity.getPermissionsAroundBody((FindHouseDetailMapActivity) state[0], (JoinPoint) state[1]);
		return null;
	}
}
