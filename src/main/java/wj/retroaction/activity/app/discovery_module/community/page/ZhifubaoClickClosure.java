/*
 * Holds the Alipay-row listener, the clicked view and the join point as closure state. When run,
 * it unpacks them in that order and calls ZhifubaoClickListener.onClickBody, so the order must
 * match the listener's array.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZhifubaoClickClosure extends AroundClosure
{

    public ZhifubaoClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = (Object[]) this.state;
        ZhifubaoClickListener.onClickBody((ZhifubaoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
