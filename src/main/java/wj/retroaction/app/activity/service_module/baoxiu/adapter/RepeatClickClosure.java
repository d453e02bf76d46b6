/*
 * Holds the reason-click arguments for the single-click aspect; run ignores its own parameter,
 * unpacks the saved state in the order adapter, parent, position, image, view, join point, and
 * calls selectReasonOnClick.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class RepeatClickClosure extends AroundClosure {
    public RepeatClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RepairRepeatAdapter.selectReasonOnClick((RepairRepeatAdapter) state[0],(ViewGroup) state[1], (Integer) state[2], (ImageView) state[3], (View) state[4], (JoinPoint) state[5]);
        return null;
    }
}
