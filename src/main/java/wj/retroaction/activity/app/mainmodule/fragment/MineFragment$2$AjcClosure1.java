/*
 * Lets an around aspect run the second grid's click body later: run unpacks the saved state into a
 * MineFragment$2.handleItemClick call, in the slot order MineFragment$2.onItemClick packed.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineFragment$2$AjcClosure1 extends AroundClosure {
    public MineFragment$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objs = this.state;
        MineFragment$2.handleItemClick((MineFragment$2) objs[0], (AdapterView) objs[1], (View) objs[2], Conversions.intValue(objs[3]), Conversions.longValue(objs[4]), (JoinPoint) objs[5]);
        return null;
    }
}
