/*
 * Carries the activity, the clicked view and the join point from onClick to the around advice;
 * calling run executes MapHouseProjectActivity.handleClick with them.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of MapHouseProjectActivity for the around advice.
 */
public class OnClickAroundClosure extends AroundClosure {
    public OnClickAroundClosure(Object[] args) {
        super(args);
    }
    /**
     * Ignores its argument and uses the state array stored at construction, in the order onClick
     * built it; it returns null because the click body returns nothing.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MapHouseProjectActivity.handleClick((MapHouseProjectActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
