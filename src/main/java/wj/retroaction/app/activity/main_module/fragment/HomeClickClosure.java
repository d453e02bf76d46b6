/*
 * Holds the fragment, clicked view and join point from HomeFragment_3_2.onClick, and runs the
 * fragment's static onClickBody with them when the single-click aspect proceeds.
 */
package wj.retroaction.app.activity.main_module.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeClickClosure extends AroundClosure {
	public HomeClickClosure(Object[] args) {
		super(args);
	}

	public  Object run(Object[] args) {
		Object[] state = (Object[])this.state;
		HomeFragment_3_2.onClickBody((HomeFragment_3_2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
