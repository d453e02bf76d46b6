package com.android.baselibrary;

/**
 * The build settings the library reads in place of a generated BuildConfig. They hold the values
 * of the release build until AppConfig sets them at start.
 */
public class BuildConfigUtil {

    /** "debug", "emulation" or "release". */
    public static String BUILD_ENVIRONMENT = "release";

    /**
     * Not final: AppConfig.init overwrites these fields. Reading them before init gives the values
     * written here.
     */
    public static boolean DEBUG = false;

    public static String CHANNEL_ID = "yingyongbao";

    public static int VERSION_CODE = 66;

    public static String VERSION_NAME = "3.7.3";

    public static String GETUI_ID = "YOUR_GETUI_APP_ID";

    public static String GETUI_APP_KEY = "YOUR_GETUI_APP_KEY";

    /** Base address of the picture upload service (ends with "/"). */
    public static String URL_UPLOAD = AppConfig.getServer();
}
