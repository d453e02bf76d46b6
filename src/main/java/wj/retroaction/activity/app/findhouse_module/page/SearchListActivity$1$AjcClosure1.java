/*
 * Holds the arguments of one house-list item click until the single-click aspect runs it. Its run
 * method unpacks the saved state and calls SearchListActivity$1.simpleOnItemClickBody.
 */
package wj.retroaction.activity.app.findhouse_module.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SearchListActivity$1$AjcClosure1 extends AroundClosure {
    public SearchListActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in SimpleOnItemClick. Slot 3 holds the boxed
        // position, which Conversions.intValue turns back into an int.
        SearchListActivity$1.simpleOnItemClickBody((SearchListActivity$1) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
