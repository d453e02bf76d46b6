/*
 * Turns an epoch time in seconds into Chinese relative text based on how many seconds ago it was,
 * and falls back to a plain date.
 */
package wj.retroaction.app.activity.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** How long ago a time (in seconds) was, as the feeds show it. */
public class DateUtils {

    public static String convertTimeToFormat(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        // A time in the future gives a negative difference, so it also returns 刚刚.
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            // Whole units round down: 119 seconds ago gives 1分钟前.
            return ago / 60 + "分钟前";
        } else if (ago < 24 * 3600) {
            return ago / 3600 + "小时前";
        } else if (ago < 30 * 24 * 3600) {
            return ago / (24 * 3600) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
