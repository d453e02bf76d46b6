/*
 * Packs one onClick call so AspectJ around advice can run the real click body later through run.
 */
package wj.retroaction.app.activity.service_module.pay.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayOrderDetailsActivity$AjcClosure1 extends AroundClosure {
    public PayOrderDetailsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are read in the order onClick builds them: activity, clicked view, then
        // join point.
        PayOrderDetailsActivity.onClick_aroundBody0((PayOrderDetailsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
