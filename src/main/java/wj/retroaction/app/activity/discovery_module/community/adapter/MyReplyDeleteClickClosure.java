/*
 * Carries one delete tap through the around advice. run unpacks the state array, whose order
 * (listener, view, join point) must match the array built in MyReplyDeleteClick.onClick, and then
 * calls handleClick.
 */
package wj.retroaction.app.activity.discovery_module.community.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyReplyDeleteClickClosure extends AroundClosure {
    public MyReplyDeleteClickClosure(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        JoinPoint via = (JoinPoint)state[2];
        MyReplyDeleteClick target = (MyReplyDeleteClick) state[0];
        MyReplyDeleteClick.handleClick(target, (View) state[1], via);
        return null;
    }
}
