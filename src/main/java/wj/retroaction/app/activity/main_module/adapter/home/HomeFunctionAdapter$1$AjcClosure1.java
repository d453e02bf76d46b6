/*
 * Wraps one home-feature click for the single-click aspect: run takes the state array as listener,
 * view and join point, in that order, and calls the real click body.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFunctionAdapter$1$AjcClosure1 extends AroundClosure {

    public HomeFunctionAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint joinPoint = (JoinPoint) state[2];
        HomeFunctionAdapter$1.onClick_aroundBody0((HomeFunctionAdapter$1) state[0], (View) state[1], joinPoint);
        return null;
    }
}
