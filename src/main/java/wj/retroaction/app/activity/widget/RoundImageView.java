/*
 * Gives the base library's RoundImageView the older screens' class name; both constructors pass
 * straight through and add no behaviour.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' RoundImageView: com.android.baselibrary.widget.RoundImageView. */
public class RoundImageView extends com.android.baselibrary.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
