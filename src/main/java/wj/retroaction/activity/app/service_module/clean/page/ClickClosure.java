/*
 * Carries the activity, view and join point as closure state and, when the click aspect proceeds,
 * hands them to CleanQueryActivity.onClickBody.
 */
package wj.retroaction.activity.app.service_module.clean.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击切面回调，执行 CleanQueryActivity 的点击处理
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the stored state rather than run's args, with indexes following the array built in
        // onClick.
        CleanQueryActivity.onClickBody((CleanQueryActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
