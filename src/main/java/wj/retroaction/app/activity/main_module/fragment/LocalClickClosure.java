/*
 * Holds the fragment and join point from onLocalClick, and runs HomeFragment_3_2.onLocalClickBody
 * when the permission aspect proceeds.
 */
package wj.retroaction.app.activity.main_module.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocalClickClosure extends AroundClosure {
	public LocalClickClosure(Object[] args) {
		super(args);
	}

	public  Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		HomeFragment_3_2.onLocalClickBody((HomeFragment_3_2)state[0], (JoinPoint)state[1]);
		return null;
	}
}
