/*
 * Carries one tap's arguments from NewInformationItemClickListener.SimpleOnItemClick into the
 * around advice and, once the advice proceeds, passes them to performItemClick.
 */
package wj.retroaction.activity.app.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewInformationItemClickListenerClosure extends AroundClosure {
    public NewInformationItemClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; state is the array given to the constructor, so indices 0
        // to 4 must stay listener, adapter, view, boxed position and join point.
        Object[] state = this.state;
        NewInformationItemClickListener.performItemClick((NewInformationItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
