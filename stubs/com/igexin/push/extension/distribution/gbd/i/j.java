/*
 * Stand-in for an obfuscated log helper of the Getui push SDK's plug-in (a(tag, message)), which
 * the tree's gbd.f.d calls; the SDK is not served here. It writes to the Android log.
 */
package com.igexin.push.extension.distribution.gbd.i;

import android.util.Log;

public final class j {
    private j() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
