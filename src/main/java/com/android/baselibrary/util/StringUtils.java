/*
 * Stateless string helpers: null-tolerant emptiness checks and cleanups, and extraction of URLs,
 * phone numbers and bracketed notes with three precompiled patterns. It also covers emoji
 * detection by code point, keyword colouring, number and card formatting, and clipboard copying.
 * Most text helpers turn null into an empty string, an empty list or false instead of throwing.
 * The formatting helpers call replaceSpace to strip whitespace before inserting their own spaces.
 */
package com.android.baselibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    private static final Pattern URL_PATTERN = Pattern.compile("(https?://|www\\.)[\\w\\-.~:/?#@!$&'*+,;=%]+");
    /** 手机号、带区号的座机号、400 电话 */
    private static final Pattern PHONE_PATTERN = Pattern.compile("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}|400-?\\d{3}-?\\d{4}");
    /** 各种括号及其中的内容 */
    private static final Pattern BRACKET_PATTERN = Pattern.compile("[(（\\[【][^)）\\]】]*[)）\\]】]");

    /**
     * null 或 "" 时为 true（只有空格不算空）
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * null 变成 ""，其余原样转成字符串
     */
    public static String filterNull(Object str) {
        return str == null ? "" : str.toString();
    }

    /**
     * 去掉小数末尾多余的 0 和小数点：“10.50”→“10.5”，“4.0”→“4”，“100”不变；null 为 ""
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        // indexOf > 0 needs a dot after the first character, so whole numbers keep their zeros,
        // and .50 is returned unchanged because its dot is at index 0.
        if (s.indexOf('.') > 0) {
            // Trailing zeros go first and a bare dot second, and the order matters: 4.00 becomes
            // 4. and then 4.
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 换行（\r\n、\n、\r）换成空格；null 为 ""
     */
    public static String replaceEnter2Space(String str) {
        if (str == null) {
            return "";
        }
        // \r\n is tried first, so a Windows line break becomes one space rather than two.
        return str.replaceAll("\r\n|\n|\r", " ");
    }

    /**
     * 去掉所有空白字符，如“138 0000 0000”→“13800000000”；null 为 ""
     */
    public static String replaceSpace(String str) {
        if (str == null) {
            return "";
        }
        // Java's \s here is space, tab, line feed, vertical tab, form feed and carriage return.
        // The full-width space U+3000 is kept.
        return str.replaceAll("\\s", "");
    }

    /**
     * 是否含表情符号（表情、杂项符号、装饰符号、变体选择符等），普通中英文、数字、标点为 false
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Walks the string by code point rather than by char, so a character stored as a surrogate
        // pair is tested as one value. The index then advances by 1 or 2.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // The supplementary ranges, such as 0x1F000 to 0x1FAFF, can only be hit because
        // containsEmoji passes whole code points, not single chars.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B05 && codePoint <= 0x2B55)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }

    /**
     * text 中每处 keyWord 标成 color 色
     */
    public static SpannableString setKeyWordColor(String text, String keyWord, int color) {
        // The span is built before the checks, so a null or empty keyword still returns the text
        // as an uncoloured span.
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (text == null || keyWord == null || keyWord.length() == 0) {
            return span;
        }
        int index = text.indexOf(keyWord);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: keyword aa in
            // aaaa colours 0 to 2 and 2 to 4, giving two spans, not three.
            index = text.indexOf(keyWord, index + keyWord.length());
        }
        return span;
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same nearest rounding as DisplayUtil.sp2px. scaledDensity also reflects the user's
        // font-size setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 去掉括号（()、（）、[]、【】）及其中的附注，留下正文：“张三（杭州）”→“张三”；null 为 ""
     */
    public static String extractMessageByRegular(String msg) {
        if (msg == null) {
            return "";
        }
        // The inner class excludes every closing bracket, so each pair is removed on its own.
        // Nested brackets leave a stray closer: a(b(c))d becomes a)d. trim then drops the spaces
        // left at the ends.
        return BRACKET_PATTERN.matcher(msg).replaceAll("").trim();
    }

    /**
     * 内容中的网址（http://、https:// 或 www. 开头），按出现顺序
     */
    public static List<String> getUrlsInContent(String content) {
        return findAll(URL_PATTERN, content);
    }

    /**
     * 内容中的电话号码（手机、座机、400），按出现顺序
     */
    public static List<String> getNumbers(String content) {
        return findAll(PHONE_PATTERN, content);
    }

    /**
     * Matches are collected left to right without overlap; null content gives an empty list that
     * the caller may add to.
     */
    private static List<String> findAll(Pattern pattern, String content) {
        List<String> result = new ArrayList<String>();
        if (content == null) {
            return result;
        }
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            result.add(matcher.group());
        }
        return result;
    }

    /**
     * 金额保留两位小数，不用科学计数法：1500→“1500.00”
     */
    public static String doubleToString(double num) {
        // DecimalFormat rounds half-even and uses the default locale's symbols: 0.125 gives 0.12
        // while 0.375 gives 0.38.
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 复制到剪贴板并提示
     */
    public static void copyUtil(Context context, String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // content is the copied text; the first argument is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 每 groupSize 个字符之间加一个空格：（“12345678”, 4）→“1234 5678”；null 为 ""
     */
    public static String formatBankNum(String num, int groupSize) {
        if (num == null) {
            return "";
        }
        String plain = replaceSpace(num);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // A groupSize of 0 or less adds no spaces. Because existing spaces are stripped first,
            // grouped input is regrouped: 1234 56789 with 4 gives 1234 5678 9.
            if (i > 0 && groupSize > 0 && i % groupSize == 0) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 手机号按 3-4-4 加空格：“13800000000”→“138 0000 0000”；null 为 ""
     */
    public static String formatPhoneNum(String phone) {
        // replaceSpace also makes null safe here. Spaces go before indexes 3 and 7, giving 3-4-4
        // for eleven digits. Shorter input gets fewer spaces, for example 13800 becomes 138 00,
        // and digits past the eleventh run on without a break.
        String plain = replaceSpace(phone);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }
}
