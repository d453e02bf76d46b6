package wj.retroaction.app.activity.service_module.compact.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not the run argument, in the order activity,
        // view, join point.
        Object[] state = this.state;
        // Every click passing through the aspect goes to the single static handler.
        CompactSuccessActivity.handleClick((CompactSuccessActivity) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
