/*
 * Gives the base library's NoScrollListView the older screens' class name; both constructors pass
 * straight through, so layouts naming this class get the base behaviour.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' NoScrollListView: com.android.baselibrary.widget.NoScrollListView. */
public class NoScrollListView extends com.android.baselibrary.widget.NoScrollListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
