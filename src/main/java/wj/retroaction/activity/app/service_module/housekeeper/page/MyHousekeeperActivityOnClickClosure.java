/*
 * Carries one click's activity, view and join point as around-advice state, so that proceeding
 * runs MyHousekeeperActivity.onClickBody with them.
 */
package wj.retroaction.activity.app.service_module.housekeeper.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyHousekeeperActivityOnClickClosure extends AroundClosure {
    public MyHousekeeperActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        // Reads the state given at construction and ignores the args parameter; it always returns
        // null because onClick returns void.
        Object[] state = this.state;
        MyHousekeeperActivity.onClickBody((MyHousekeeperActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null; }
}
