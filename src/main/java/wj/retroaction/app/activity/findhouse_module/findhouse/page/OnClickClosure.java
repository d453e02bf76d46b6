package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body of CompanyListActivity or WebViewYeZuActivity when the aspect proceeds; the
 * state holds the activity, the view and the join point, in that order.
 */
public class OnClickClosure extends AroundClosure{
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof WebViewYeZuActivity) {
            WebViewYeZuActivity.onClickAroundBody((WebViewYeZuActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        CompanyListActivity.onClickBody((CompanyListActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
