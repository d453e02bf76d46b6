package wj.retroaction.app.activity.app.old_moudle.other;

import android.app.Activity;

import wj.retroaction.app.activity.utils.TitleBuilder;

/** This copy's title bar: the older screens' TitleBuilder on the program's bar (widget_title_bar). */
public class TitleBuilderOld extends TitleBuilder {

    public TitleBuilderOld(Activity activity) {
        // All behaviour comes from TitleBuilder; this class adds nothing of its own.
        super(activity);
    }
}
