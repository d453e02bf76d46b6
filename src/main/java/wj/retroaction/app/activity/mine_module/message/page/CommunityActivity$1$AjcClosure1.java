/*
 * An AspectJ AroundClosure that, when the around advice proceeds, unpacks its state array and
 * calls CommunityActivity$1.simpleOnItemClickBody with it.
 */
package wj.retroaction.app.activity.mine_module.message.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CommunityActivity$1$AjcClosure1 extends AroundClosure {
    public CommunityActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order (listener, adapter, view, boxed position, join point) must match the
        // args array built in SimpleOnItemClick; Conversions.intValue unboxes the position.
        CommunityActivity$1.simpleOnItemClickBody((CommunityActivity$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
