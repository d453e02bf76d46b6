/*
 * Lets AllClickSingleAspect run a suggestion-item click: run reads its stored state in a fixed
 * order (activity, adapter, view, boxed position, JoinPoint), unboxes the position with
 * Conversions.intValue and calls simpleOnItemClickBody; the args handed to run are not used.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnItemClickAspectClosure  extends AroundClosure {
    public OnItemClickAspectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;SearchHouseActivity.simpleOnItemClickBody((SearchHouseActivity)state[0],(BaseQuickAdapter)state[1],(View)state[2],Conversions.intValue(state[3]),(JoinPoint) state[4]);
        return null;
    }

}
