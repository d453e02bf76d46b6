/*
 * Holds the activity, clicked view and join point so the single-click aspect can later run
 * SearchListActivity.onClickBody through run.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchListActivity$AjcClosure1 extends AroundClosure {
    public SearchListActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchListActivity.onClickBody((SearchListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
