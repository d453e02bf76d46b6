/* Stand-in for the Sina Weibo SDK's WbUtils (the Weibo app can't be had here): Weibo counts as not installed unless a test sets weiboInstalled. */
package com.sina.weibo.sdk.utils;

import android.content.Context;

public final class WbUtils {
    /** Test hook: whether the Weibo app counts as installed. */
    public static boolean weiboInstalled;

    private WbUtils() {
    }

    public static boolean isWeiboInstall(Context context) {
        return weiboInstalled;
    }
}
