/*
 * Carries the click's arguments so the around advice can proceed into
 * CleanQueryActivity.handleClick. run reads the state array by position and returns null.
 */
package wj.retroaction.app.activity.service_module.clean.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AOP点击事件生成的代码
public class OnClickClosure extends AroundClosure{
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CleanQueryActivity.handleClick((CleanQueryActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
