/*
 * Runs as the around closure for the payment-record click: when AllClickSingleAspect proceeds, run
 * unpacks the listener, view and join point stored in its state array and calls
 * PayOrderItemAdapter$1.onClick_aroundBody0 with them.
 */
package wj.retroaction.app.activity.service_module.pay.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayOrderItemAdapter$1$AjcClosure1 extends AroundClosure
{

    public PayOrderItemAdapter$1$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
        throws Throwable
    {
        // The array order must match what PayOrderItemAdapter$1.onClick packs. It returns null
        // because the wrapped method is void.
        Object[] state = this.state;
        PayOrderItemAdapter$1.onClick_aroundBody0((PayOrderItemAdapter$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
