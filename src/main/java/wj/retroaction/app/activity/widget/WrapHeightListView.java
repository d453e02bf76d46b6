package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A list as tall as all its rows, for lists inside a scroll view: the program's NoScrollListView. */
public class WrapHeightListView extends com.android.baselibrary.widget.NoScrollListView {

    /**
     * Adds nothing: both constructors only pass through to NoScrollListView.
     */
    public WrapHeightListView(Context context) {
        super(context);
    }

    public WrapHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
