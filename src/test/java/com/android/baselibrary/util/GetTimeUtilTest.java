/*
 * Round-trips a picked date and time through GetTimeUtil's text helpers, as the repair date picker
 * does, and checks that text that cannot be parsed throws ParseException.
 */
package com.android.baselibrary.util;

import org.junit.Test;

import java.text.ParseException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/**
 * The repair date picker builds "yyyy年" + getMDTime + " HH点mm分" and reads it back.
 */
public class GetTimeUtilTest {

    @Test
    public void pickerTextRoundTrips() throws ParseException {
        Calendar day = Calendar.getInstance();
        // Seconds are set to zero, but the milliseconds are left from the current time; only
        // minute precision is compared below.
        day.set(2024, Calendar.MARCH, 5, 18, 40, 0);
        long d = day.getTimeInMillis();
        String md = GetTimeUtil.getMDTime(d);
        assertEquals("03月05日", md);
        // the date wheel reads month and day back out of the text
        assertEquals(3, Integer.parseInt(md.substring(0, md.lastIndexOf("月"))));
        assertEquals(5, Integer.parseInt(md.substring(md.lastIndexOf("月") + 1, md.length() - 1)));

        String picked = GetTimeUtil.getYTime(d) + "年" + md + " " + "09点30分";
        // The pattern ends at mm, so the trailing 分 is left over, and the next lines check that
        // the parse still succeeds.
        long time = GetTimeUtil.ymd2Timestamp(picked, "yyyy年MM月dd日 HH点mm");
        assertEquals("2024/03/05 09:30", GetTimeUtil.long2String(time, "yyyy/MM/dd HH:mm"));
        // Midnight of that day plus 9 h 30 min, which is 34,200,000 ms, so the picked clock time
        // replaces 18:40.
        assertEquals(GetTimeUtil.string2LongTime("2024/03/05", "yyyy/MM/dd") + (9 * 60 + 30) * 60000L, time);
    }

    @Test(expected = ParseException.class)
    public void unreadableTextIsRefused() throws ParseException {
        GetTimeUtil.string2LongTime("明天", "yyyy/MM/dd");
    }
}
