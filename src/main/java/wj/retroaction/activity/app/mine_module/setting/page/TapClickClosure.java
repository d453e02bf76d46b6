package wj.retroaction.activity.app.mine_module.setting.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that, when the aspect proceeds, unpacks the listener, view and join point stored by
 * TapClickListener.onClick and runs its tap body; run ignores its own args.
 */
public class TapClickClosure extends AroundClosure {
    public TapClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        TapClickListener.onClickAroundBody((TapClickListener) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
