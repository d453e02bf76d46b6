/*
 * Gives the base library's NoScrollGridView the older screens' class name; both constructors pass
 * straight through, so layouts naming this class get the base behaviour.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' NoScrollGridView: com.android.baselibrary.widget.NoScrollGridView. */
public class NoScrollGridView extends com.android.baselibrary.widget.NoScrollGridView {

    public NoScrollGridView(Context context) {
        super(context);
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
