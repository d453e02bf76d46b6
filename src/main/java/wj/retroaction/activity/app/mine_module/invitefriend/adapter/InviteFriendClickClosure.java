/*
 * Closure that InviteFriendClickListener hands to AllClickSingleAspect: when the around advice
 * proceeds, run takes the listener, View and JoinPoint from state in that order and invokes the
 * click body.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Aspectj 点击事件闭包
 */
public class InviteFriendClickClosure extends AroundClosure {

    public InviteFriendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InviteFriendClickListener.onClick_aroundBody0((InviteFriendClickListener) state[0], (View) state[1],(JoinPoint)state[2]);
        return null;
    }
}
