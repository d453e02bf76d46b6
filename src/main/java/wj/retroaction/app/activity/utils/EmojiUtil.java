package wj.retroaction.app.activity.utils;

/**
 * The older screens' emoji checks: telling apart and dropping characters that are emoji (which
 * the server does not keep). Emoji shown as pictures are com.android.businesslibrary's EmojiUtil.
 */
public class EmojiUtil {

    /** Whether this char is part of an emoji (outside the ranges of ordinary text). */
    public static boolean isEmojiCharacter(char c) {
        // Works per UTF-16 char. An emoji above U+FFFF is a surrogate pair in 0xD800–0xDFFF, so
        // both halves fall outside the kept ranges and are dropped.
        return !(c == 0x0 || c == 0x9 || c == 0xA || c == 0xD || (c >= 0x20 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFFFD));
    }

    /** The text without emoji; null stays null. */
    public static String filterEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder kept = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Control characters other than tab, newline and CR are dropped too, because they also
            // fall outside the kept ranges.
            if (!isEmojiCharacter(text.charAt(i))) {
                kept.append(text.charAt(i));
            }
        }
        return kept.toString();
    }
}
