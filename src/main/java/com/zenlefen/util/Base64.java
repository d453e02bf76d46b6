package com.zenlefen.util;

/**
 * Base64 of the Alipay signing helper: standard alphabet, no line breaks.
 */
public class Base64 {

    public static byte[] decode(String text) {
        // NO_WRAP on decode as well, so both directions use the one-line form the class comment
        // states.
        return android.util.Base64.decode(text, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        // NO_WRAP leaves out the line breaks that Android's DEFAULT flag adds every 76 characters
        // and at the end.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
