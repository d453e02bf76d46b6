/*
 * Adds the screen's width and height in pixels, read from the context's current display metrics,
 * to the base class's display helpers.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;

import com.android.baselibrary.util.DisplayUtil;

/** Screen sizes and dp, on com.android.baselibrary.util.DisplayUtil. */
public class DisplayUtils extends DisplayUtil {

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the current configuration, so width and height swap when the screen rotates.
     */
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
