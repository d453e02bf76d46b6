/*
 * Stand-in for Bugly's CrashReport (the Bugly crash-report service can't be had here): nothing is
 * uploaded; it keeps the app id, strategy and user id it is given and writes caught exceptions to
 * the Android log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class CrashReport {
    private static String appId;
    private static UserStrategy strategy;
    private static String userId;

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String id, boolean debug) {
        initCrashReport(context, id, debug, null);
    }

    /**
     * No crash handler is installed, so the callback never runs, unlike Bugly, which calls it on
     * crashes.
     */
    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static void postCatchedException(Throwable error) {
        Log.w("CrashReport", "caught exception", error);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static class UserStrategy {
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            crashHandleCallback = callback;
        }
    }

    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
