/*
 * Around-advice closure that carries a click's arguments into AllClickSingleAspect. When run is
 * invoked, it unpacks the stored state array and calls ItemClickListener.onItemClickBody with it.
 */
package wj.retroaction.app.activity.discovery_module.community.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order SimpleOnItemClick packs them: listener, adapter, view,
        // boxed position and join point. Changing one side without the other breaks the casts.
        ItemClickListener.onItemClickBody((ItemClickListener)state[0], (BaseQuickAdapter)state[1], (View)state[2], Conversions.intValue(state[3]), (JoinPoint)state[4]);
        return null;
    }
}
