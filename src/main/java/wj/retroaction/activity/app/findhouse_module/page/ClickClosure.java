/*
 * Runs the page's click handling once the single-click aspect proceeds, passing the stored
 * activity, view and join point to WebViewYeZuActivity.handleClick.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 单击切面放行后执行页面的点击处理
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is read by position, so it must be built as {activity, view, join
        // point}, in that order.
        Object[] state = this.state;
        WebViewYeZuActivity.handleClick((WebViewYeZuActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
