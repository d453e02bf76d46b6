/*
 * Holds one click's arguments so AspectJ around advice can run that click later: run reads the
 * listener, view and join point from state slots 0 to 2, calls MapFindHouseActivity$5.handleClick
 * and returns null.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MapFindHouseActivity$5$AjcClosure1 extends AroundClosure {
    public MapFindHouseActivity$5$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MapFindHouseActivity$5.handleClick((MapFindHouseActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
