package wj.retroaction.app.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.android.baselibrary.base.ActivityManager;

/**
 * The older screens' text helpers, joined to com.android.baselibrary.util.StringUtils: the members
 * only the older screens call.
 */
public class StringUtils extends com.android.baselibrary.util.StringUtils {

    /** The text, "" for null or "null". */
    public static String filter(String text) {
        // Only the exact lowercase "null" is blanked; "NULL" or " null" are returned as they are.
        return text == null || "null".equals(text) ? "" : text;
    }

    /** The class name of the screen on top (for analytics pages), else of this context. */
    public static String getTopActivityName(Context context) {
        Activity top = ActivityManager.getAppManager().currentActivity();
        // Falls back to the context's class when no screen is tracked.
        return top != null ? top.getClass().getSimpleName() : context.getClass().getSimpleName();
    }

    /** The text with its emoji names ([name]) shown as their pictures. */
    public static CharSequence getEmotionContent(Context context, TextView view, SpannableStringBuilder text) {
        // Works from the plain string, so any spans already on text are lost.
        return com.android.businesslibrary.widget.emoji.EmojiUtil.handlerTextToEmojiSpannable(text.toString(), context);
    }
}
