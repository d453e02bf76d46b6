/*
 * Stand-in for the Yixin share SDK's StringUtil (the Yixin SDK is not served here); the app uses
 * only its blank test: null, empty or only whitespace.
 */
package im.yixin.sdk.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
