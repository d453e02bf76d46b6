/*
 * Carries one like tap through the around advice. run unpacks the state array, whose order
 * (listener, view, join point) must match the array built in ReplyLikeClick.onClick, and then
 * calls handleClick.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyLikeClickClosure extends AroundClosure {
    public ReplyLikeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint via = (JoinPoint)state[2];
        ReplyLikeClick target = (ReplyLikeClick) state[0];
        ReplyLikeClick.handleClick(target, (View) state[1], via);
        return null;
    }
}
