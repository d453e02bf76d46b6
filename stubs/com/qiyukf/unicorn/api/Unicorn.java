/*
 * Stand-in for the Qiyu customer-service SDK's Unicorn (the Qiyu service can't be had here). It
 * keeps the settings, user info, listeners and the last consultation it is given; no chat opens,
 * no message arrives, so the unread count stays 0 and there is no last message.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.unicorn.api.msg.UnicornMessage;

import java.util.ArrayList;
import java.util.List;

public final class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static YSFUserInfo userInfo;
    private static String lastTitle;
    private static ConsultSource lastSource;
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();

    private Unicorn() {
    }

    public static boolean init(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader loader) {
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static void updateOptions(YSFOptions ysfOptions) {
        options = ysfOptions;
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static YSFUserInfo getUserInfo() {
        return userInfo;
    }

    public static void logout() {
        userInfo = null;
    }

    /**
     * Empty here; the real call clears the SDK's cache.
     */
    public static void clearCache() {
    }

    /** Keeps the request; the chat screen itself is the outside service and is not opened. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
    }

    public static ConsultSource getLastSource() {
        return lastSource;
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static UnicornMessage queryLastMessage() {
        return null;
    }

    /**
     * Listeners are kept but never called here.
     */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        synchronized (listeners) {
            if (add) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            } else {
                listeners.remove(listener);
            }
        }
    }
}
