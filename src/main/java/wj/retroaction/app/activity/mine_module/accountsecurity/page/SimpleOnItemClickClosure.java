/*
 * AspectJ around-closure that carries the click arguments and, when run, calls
 * AccountSecurityItemClickListener.simpleOnItemClickBody with them.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SimpleOnItemClickClosure extends AroundClosure {
    public SimpleOnItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the state array given to the constructor rather than the run argument; the index
        // order must match the array built in SimpleOnItemClick.
        AccountSecurityItemClickListener.simpleOnItemClickBody((AccountSecurityItemClickListener) this.state[0], (BaseQuickAdapter) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), (JoinPoint) this.state[4]);
        return null;
    }
}
