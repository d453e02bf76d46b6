/*
 * Holds the listener, adapter, view, boxed position and JoinPoint captured in SimpleOnItemClick;
 * run unboxes the position with Conversions.intValue, forwards everything to
 * RepairContractItemClick.itemClickBody and returns null.
 */
package wj.retroaction.activity.app.service_module.baoxiu.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RepairContractItemClickClosure extends AroundClosure {
    public RepairContractItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] aobj) {
        Object[] state = this.state;
        RepairContractItemClick.itemClickBody((RepairContractItemClick) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
