package wj.retroaction.app.activity.main_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Adapts the aspect's proceed call to MainActivity.onClickBody; state holds activity, view and
 * join point, in that order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] objArr = this.state;
        MainActivity.onClickBody((MainActivity) objArr[0],(View) objArr[1],(JoinPoint) objArr[2]);
        return null;
    }
}
