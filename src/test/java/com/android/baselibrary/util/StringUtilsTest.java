package com.android.baselibrary.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules the login, register, payment and submit screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    /** Register shows the number spaced; the code request strips spaces and wants 11 digits. */
    @Test
    public void phoneNumberSpacedForDisplayAndStrippedForRequest() {
        // An 11-digit number is grouped 3-4-4.
        String shown = StringUtils.formatPhoneNum("13812345678");
        assertEquals("138 1234 5678", shown);
        assertEquals("13812345678", StringUtils.replaceSpace(shown));
        assertEquals("", StringUtils.formatPhoneNum(null));
        assertEquals("", StringUtils.replaceSpace(null));
    }

    /** Only null and "" are empty: callers strip spaces themselves first. */
    @Test
    public void emptyMeansNullOrNoCharacters() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space is not empty.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isNotEmpty("a"));
        assertEquals("", StringUtils.filterNull(null));
    }

    /** Prices and star counts drop trailing zeros and the dot, never integer zeros. */
    @Test
    public void pricesLoseTrailingZerosOnly() {
        assertEquals("10.5", StringUtils.subZeroAndDot("10.50"));
        // "4.0" loses both the zero and the dot. "100" keeps its zeros because it has no dot.
        assertEquals("4", StringUtils.subZeroAndDot("4.0"));
        assertEquals("100", StringUtils.subZeroAndDot("100"));
        assertEquals("", StringUtils.subZeroAndDot(null));
        // Always two decimals: 1500 gives "1500.00".
        assertEquals("1500.00", StringUtils.doubleToString(1500));
    }

    /** Submissions are refused when the text holds an emoji; Chinese, digits and marks pass. */
    @Test
    public void emojiDetectedButNotChineseText() {
        // A surrogate-pair emoji and a single-char symbol must both be caught.
        assertTrue(StringUtils.containsEmoji("门锁坏了\uD83D\uDE00"));
        assertTrue(StringUtils.containsEmoji("好\u2764"));
        assertFalse(StringUtils.containsEmoji("门锁坏了，请尽快上门！123 abc"));
        // "\r\n" becomes one space, not two.
        assertEquals("第一行 第二行 第三行", StringUtils.replaceEnter2Space("第一行\r\n第二行\n第三行"));
    }

    @Test
    public void couponCodeGroupedByFour() {
        // Groups of 4 from the left, with a shorter last group: 10 characters become 4 + 4 + 2.
        assertEquals("ABCD EFGH IJ", StringUtils.formatBankNum("ABCDEFGHIJ", 4));
    }
}
