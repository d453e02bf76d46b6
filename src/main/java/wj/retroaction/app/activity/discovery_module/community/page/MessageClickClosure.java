/*
 * Holds a click's state array (listener, view, join point) so that AspectJ around-advice can
 * decide whether to proceed. run ignores its own args and calls MessageClickListener.onClickBody
 * with the stored state.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageClickClosure extends AroundClosure {
    public MessageClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageClickListener.onClickBody((MessageClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
