/*
 * Lets the single-click aspect resume a list item click: run unpacks the saved state array and
 * calls SearchListItemClickListener.simpleOnItemClickBody.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.page;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SearchListItemClickClosure extends AroundClosure {
    public SearchListItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes follow the array built in SimpleOnItemClick; state[3] is a boxed position, so
        // Integer 2 becomes int 2.
        SearchListItemClickListener.simpleOnItemClickBody((SearchListItemClickListener) state[0], (BaseQuickAdapter) state[1], (View) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
