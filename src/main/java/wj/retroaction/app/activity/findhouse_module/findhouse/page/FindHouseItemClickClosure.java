/*
 * AspectJ around-closure for list-row clicks: run() unpacks the state as listener, adapter, view,
 * boxed position and join point, in the exact order SimpleOnItemClick builds it, unboxes the
 * position and calls handleItemClick.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FindHouseItemClickClosure extends AroundClosure {
    public FindHouseItemClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        FindHouseItemClickListener.handleItemClick((FindHouseItemClickListener) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
