/*
 * Lets an around aspect run the service-grid click body later: run unpacks the saved state into a
 * MineFragment$1.handleItemClick call, reading slots in the order MineFragment$1.onItemClick
 * packed them.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineFragment$1$AjcClosure1 extends AroundClosure {
    public MineFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objs = this.state;
        MineFragment$1.handleItemClick((MineFragment$1) objs[0], (AdapterView) objs[1], (View) objs[2], Conversions.intValue(objs[3]), Conversions.longValue(objs[4]), (JoinPoint) objs[5]);
        return null;
    }
}
