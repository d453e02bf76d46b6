package wj.retroaction.activity.app.mine_module.setting.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that, when the aspect proceeds, unpacks the activity, view and join point stored by
 * MoreSettingActivity.onClick and runs the row click body; run ignores its own args.
 */
public class MoreSettingClickClosure extends AroundClosure {
    public MoreSettingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        MoreSettingActivity.onClickAroundBody((MoreSettingActivity) state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
