/*
 * Gives the base library's WheelView the older screens' class name; both constructors pass
 * straight through, so OptionsPopupWindow gets the base wheel behaviour.
 */
package wj.retroaction.app.activity.widget.pickerview;

import android.content.Context;
import android.util.AttributeSet;

/** The older screens' wheel: the program's WheelView (com.android.baselibrary.widget.wheelview). */
public class WheelView extends com.android.baselibrary.widget.wheelview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
