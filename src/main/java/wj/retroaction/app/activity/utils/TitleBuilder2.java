package wj.retroaction.app.activity.utils;

import android.app.Activity;
import android.view.View;

/** The title bar of the profile pages (their layouts' widget_title_bar): the older screens' TitleBuilder. */
public class TitleBuilder2 extends TitleBuilder {

    /**
     * Adds nothing to TitleBuilder; the left button finishes the screen the same way.
     */
    public TitleBuilder2(Activity activity) {
        super(activity);
    }

    public TitleBuilder2(View view) {
        super(view);
    }
}
