/*
 * Wraps one recommended-house click for the single-click aspect: run reads the state array as
 * listener, view and join point, in that order, and calls the real click body.
 */
package wj.retroaction.app.activity.main_module.adapter.home;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeRecommendHouseAdapter$1$AjcClosure1 extends AroundClosure {

    public HomeRecommendHouseAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint joinPoint = (JoinPoint) state[2];
        HomeRecommendHouseAdapter$1.onClick_aroundBody0((HomeRecommendHouseAdapter$1) state[0], (View) state[1], joinPoint);
        return null;
    }
}
