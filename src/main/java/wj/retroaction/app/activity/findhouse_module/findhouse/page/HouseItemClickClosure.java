/*
 * Closure for a house-row tap. run ignores its argument and unpacks the state built in
 * SimpleOnItemClick: listener, adapter, view, boxed position and join point, in that order. It
 * unboxes the position before calling simpleOnItemClickBody.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * AspectJ Around Closure for method: void HouseItemClickListener.SimpleOnItemClick(BaseQuickAdapter, View, int)
 */
public class HouseItemClickClosure extends AroundClosure {
    public HouseItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HouseItemClickListener.simpleOnItemClickBody((HouseItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
