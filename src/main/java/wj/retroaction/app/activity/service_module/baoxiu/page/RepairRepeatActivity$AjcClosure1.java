/*
 * Closure passed to AllClickSingleAspect for RepairRepeatActivity.onClick. When the advice
 * proceeds, run casts the stored activity, view and join point back and calls onClickBody,
 * returning null for the void method.
 */
package wj.retroaction.app.activity.service_module.baoxiu.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairRepeatActivity$AjcClosure1 extends AroundClosure {
    public RepairRepeatActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RepairRepeatActivity.onClickBody((RepairRepeatActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
