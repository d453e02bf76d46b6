/*
 * Holds the WeChat-row listener, the clicked view and the join point as closure state. When run,
 * it unpacks them in that order and calls WeixinClickListener.onClickBody, so the order must match
 * the listener's array.
 */
package wj.retroaction.activity.app.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeixinClickClosure extends AroundClosure
{

    public WeixinClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = (Object[]) this.state;
        WeixinClickListener.onClickBody((WeixinClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
