/*
 * Lets an around aspect run MineFragment's click body later: run unpacks the saved fragment, view
 * and join point into MineFragment.handleClick.
 */
package wj.retroaction.activity.app.mainmodule.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure1 extends AroundClosure {
    public MineFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objs = this.state;
        MineFragment.handleClick((MineFragment) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
