package wj.retroaction.app.activity.main_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Adapts the aspect's proceed call to TipsCloseListener.onClickBody; state holds listener, view
 * and join point, in that order.
 */
public class TipsCloseListenerClosure extends AroundClosure {
    public TipsCloseListenerClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        TipsCloseListener.onClickBody((TipsCloseListener) objArr[0],(View) objArr[1],(JoinPoint) objArr[2]);
        return null;
    }
}
