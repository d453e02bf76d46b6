/*
 * Stand-in for Umeng analytics' MobclickAgent (the Umeng reporting service can't be had here): it
 * sends nothing and keeps the last event and the page being shown.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private static volatile String lastEvent;
    private static volatile String currentPage;

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        lastEvent = eventId;
    }

    public static String getLastEvent() {
        return lastEvent;
    }

    public static void onPageStart(String page) {
        currentPage = page;
    }

    public static void onPageEnd(String page) {
        if (page != null && page.equals(currentPage)) {
            currentPage = null;
        }
    }

    /**
     * This stub does nothing here, while Umeng records session time.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
