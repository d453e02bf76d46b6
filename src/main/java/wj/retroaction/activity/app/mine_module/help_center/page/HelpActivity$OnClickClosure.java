/*
 * AspectJ around-closure that lets the click aspect resume HelpActivity's real click body. run
 * ignores its own args and unpacks the constructor array, which must be ordered activity, view,
 * join point.
 */
package wj.retroaction.activity.app.mine_module.help_center.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HelpActivity$OnClickClosure extends AroundClosure {
    public HelpActivity$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HelpActivity.onClickAroundBody((HelpActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
