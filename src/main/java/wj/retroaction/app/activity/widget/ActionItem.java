package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/** One entry of a TitlePopup menu: its text and icon. */
public class ActionItem {

    public final CharSequence mTitle;
    public final Drawable mDrawable;

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        // drawableId must be an existing resource; otherwise getDrawable throws
        // Resources.NotFoundException.
        mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
