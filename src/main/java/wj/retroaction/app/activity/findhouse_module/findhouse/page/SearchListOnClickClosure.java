/*
 * Lets the single-click aspect resume a click on SearchListActivity: run casts the three saved
 * state entries back and passes them to onClickBody, ignoring args.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchListOnClickClosure extends AroundClosure {
    public SearchListOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchListActivity.onClickBody((SearchListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
