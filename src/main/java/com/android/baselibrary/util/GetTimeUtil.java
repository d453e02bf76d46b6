/*
 * Formats millisecond timestamps as text and parses text back, using the device's default time
 * zone and Locale.CHINA symbols. A new SimpleDateFormat is built on every call, so no formatter is
 * shared between threads.
 */
package com.android.baselibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与文字互转（本机时区）
 */
public class GetTimeUtil {

    /**
     * 毫秒时间 → “MM月dd日”，如“03月05日”
     */
    public static String getMDTime(long time) {
        return long2String(time, "MM月dd日");
    }

    /**
     * 毫秒时间 → 四位年份，如“2024”
     */
    public static String getYTime(long time) {
        return long2String(time, "yyyy");
    }

    public static String long2String(long time, String format) {
        // Pattern letters such as MM and dd are replaced, and other characters such as 月 are
        // copied as literal text.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * 按 format 解析文字得到毫秒时间；文字末尾多出的部分（如“09点00分”里的“分”）不影响结果
     */
    public static long string2LongTime(String time, String format) throws ParseException {
        if (time == null) {
            // Offset 0 lets callers handle null through the same checked ParseException they
            // already catch for unparseable text.
            throw new ParseException("null time", 0);
        }
        // parse(String) throws ParseException when the text does not match the pattern from its
        // start.
        return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
    }

    /**
     * 同 string2LongTime，用于“yyyy年MM月dd日 HH点mm”这类年月日文字
     */
    public static long ymd2Timestamp(String time, String format) throws ParseException {
        return string2LongTime(time, format);
    }
}
