package wj.retroaction.app.activity.widget;

import android.app.Activity;

/** The older screens' picture picker pop-up (camera or album): the program's PopWindowUtil. */
public class PopWindowUtil extends com.android.businesslibrary.picture.PopWindowUtil {

    public PopWindowUtil(Activity activity) {
        super(activity);
    }
}
