/*
 * Carries the phone-tap arguments into the single-click aspect; when the around advice proceeds,
 * run ignores its own parameter, unpacks the saved state array and passes it to
 * RepairProgressAdapter.callPhoneOnClick.
 */
package wj.retroaction.app.activity.service_module.baoxiu.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressBean;

class PhoneClickClosure extends AroundClosure {
    public PhoneClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts require the array order adapter, bean, view, join point, which is the order
        // the phone click listener builds.
        RepairProgressAdapter.callPhoneOnClick((RepairProgressAdapter) state[0],(RepairProgressBean) state[1], (View) state[2], (JoinPoint) state[3]);
        return null;
    }
}
