/*
 * Around-closure that, when run, unpacks the activity, view and join point from state slots 0, 1
 * and 2 and calls MineModuleActivity.handleClick, returning null.
 */
package wj.retroaction.app.activity.mine_module;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineModuleActivityClickClosure extends AroundClosure {
    public MineModuleActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        MineModuleActivity.handleClick((MineModuleActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
