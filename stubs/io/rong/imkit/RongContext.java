/*
 * Stand-in for RongCloud's RongContext (the RongCloud IM service can't be had here): made by
 * RongIM.init; keeps the user info the app hands it.
 */
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.model.UserInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RongContext {
    private static RongContext instance;

    private final Context context;
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();

    private RongContext(Context context) {
        this.context = context;
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new RongContext(app != null ? app : context);
        }
    }

    /** Null until RongIM.init has run. */
    public static synchronized RongContext getInstance() {
        return instance;
    }

    public Map<String, UserInfo> getUserInfoCache() {
        return userInfoCache;
    }
}
