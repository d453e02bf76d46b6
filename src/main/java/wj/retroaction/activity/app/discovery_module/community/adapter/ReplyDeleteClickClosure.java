/*
 * Carries a delete-label click through the single-click aspect: run takes the listener, view and
 * join point stored at construction, in that order, and hands them to
 * ReplyDeleteClickListener.handleClick.
 */
package wj.retroaction.activity.app.discovery_module.community.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyDeleteClickClosure extends AroundClosure {
    public ReplyDeleteClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        ReplyDeleteClickListener.handleClick((ReplyDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
