/*
 * Holds one activity click's arguments for AspectJ around advice: run reads the activity, view and
 * join point from state slots 0 to 2 and calls MapFindHouseActivity.handleClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapFindHouseActivity$AjcClosure1 extends AroundClosure {
    public MapFindHouseActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MapFindHouseActivity.handleClick((MapFindHouseActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
