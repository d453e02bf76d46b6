/*
 * Each init method writes one environment's settings into BuildConfigUtil's static fields, then
 * reads the server address once and hands that same value to the upload address, UrlConstants and
 * Constants, in that order.
 */
package com.android.baselibrary;

import com.android.baselibrary.base.Constants;
import com.android.baselibrary.base.UrlConstants;

/**
 * Sets the build settings for one environment. Every environment talks to the one server named by
 * the system property "app.server" (its base URL, ending with "/").
 */
public class AppConfig {

    public static final String SERVER_SETTING = "app.server";

    public static String getServer() {
        String server = System.getProperty(SERVER_SETTING, "");
        // An unset or empty property falls back to a fixed placeholder address rather than an
        // empty base.
        if (server.isEmpty()) {
            return "http://server.invalid/";
        }
        return server.endsWith("/") ? server : server + "/";
    }

    public static void initDebug(String channel, int versionCode, String versionName) {
        init("debug", true, channel, versionCode, versionName);
    }

    public static void initEmulation(String channel, int versionCode, String versionName) {
        init("emulation", true, channel, versionCode, versionName);
    }

    public static void initRelease(String channel, int versionCode, String versionName) {
        init("release", false, channel, versionCode, versionName);
    }

    private static void init(String environment, boolean debug, String channel, int versionCode, String versionName) {
        BuildConfigUtil.BUILD_ENVIRONMENT = environment;
        BuildConfigUtil.DEBUG = debug;
        BuildConfigUtil.CHANNEL_ID = channel;
        BuildConfigUtil.VERSION_CODE = versionCode;
        BuildConfigUtil.VERSION_NAME = versionName;
        // Read again here, so a property set after BuildConfigUtil first loaded still takes
        // effect.
        String server = getServer();
        BuildConfigUtil.URL_UPLOAD = server;
        UrlConstants.init(server);
        Constants.init();
    }
}
