/*
 * Gives the pull-to-refresh library's PullToRefreshListView the older screens' class name; both
 * constructors pass their arguments straight through and add no behaviour.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/** The older screens' pull-to-refresh list: PullToRefreshListView. */
public class Pull2RefreshListView extends PullToRefreshListView {

    public Pull2RefreshListView(Context context) {
        super(context);
    }

    public Pull2RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
