package com.android.baselibrary.base;

import com.android.baselibrary.AppConfig;

/**
 * Server addresses, all under the base URL that AppConfig reads (AppConfig.init* sets them again).
 */
public class UrlConstants {

    /** Picture cache folder of the image loader, under the app's own storage. */
    public static final String BASE_IMAGE_CACHE = "app/imageloader/Cache";

    /** The server without the closing "/" (callers add "/app_api_operate/api/"). */
    public static String BASE_URL;
    /** Base of the api/common and app_api_* endpoints. */
    public static String NEW_BASE_URL;
    /** Base of the house search endpoints (webHouseController/...). */
    public static String BASE_URL_FINDHOUSE;

    public static String URL_RENT3_LIST;
    public static String URL_RENT3_NOTE;
    public static String URL_RENT_PAY_HISTORY_LIST3;
    public static String URL_RENT_PAY_ORDER3;
    public static String URL_QUERY_PAY2;
    public static String URL_REGISTER_GETUI;

    static {
        // Read once at class load; switching servers means calling init again, then
        // Constants.init.
        init(AppConfig.getServer());
    }

    public static void init(String server) {
        // server must end with "/", which Retrofit also needs for its base URL.
        NEW_BASE_URL = server;
        // Drops the last character: for a server "x/" BASE_URL is "x"; an empty server throws
        // StringIndexOutOfBoundsException.
        BASE_URL = server.substring(0, server.length() - 1);
        BASE_URL_FINDHOUSE = server + "isz_onlinehouse/openapi/web/";
        URL_RENT3_LIST = server + "api/rent/list_3";
        URL_RENT3_NOTE = server + "api/rent/note_3";
        URL_RENT_PAY_HISTORY_LIST3 = server + "api/rent/pay_history_3";
        URL_RENT_PAY_ORDER3 = server + "api/rent/pay_order_3";
        URL_QUERY_PAY2 = server + "api/rent/query_pay_2";
        URL_REGISTER_GETUI = server + "api/push/register_getui";
    }
}
