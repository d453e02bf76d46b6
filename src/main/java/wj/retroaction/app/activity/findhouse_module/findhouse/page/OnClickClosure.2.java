package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WebViewYeZuActivity.onClickAroundBody((WebViewYeZuActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public OnClickClosure(Object[] args) {
        super(args);
    }
}
