package wj.retroaction.app.activity.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The older screens' JSON and time helpers, joined to com.android.baselibrary.util.JsonUtil.
 */
public class JsonUtil extends com.android.baselibrary.util.JsonUtil {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** Now, as getNowTime/strTimeDifference keep it. */
    public static String getNowTime() {
        // Locale.CHINA keeps the text the same wherever the device is, so strTimeDifference parses
        // it back.
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    /** Minutes since a time kept by getNowTime; Long.MAX_VALUE when none is kept or it can't be read. */
    public static long strTimeDifference(String time) {
        try {
            // The result is in whole minutes, rounded toward zero: a time 90 s ago gives 1, and a
            // time in the future gives a negative count.
            return (System.currentTimeMillis() - new SimpleDateFormat(TIME, Locale.CHINA).parse(time).getTime()) / 60000;
        } catch (ParseException | NullPointerException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The time in this pattern; "" for none. */
    public static String transferLongToDate(String pattern, Long millis) {
        return AppCommon.transferLongToDate(pattern, millis);
    }

    /** The date in this pattern; "" for none. */
    public static String strToDateLong(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
