/*
 * Error-level logging that writes the text null in place of a null message.
 */
package com.android.baselibrary.util;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }
}
