package com.android.baselibrary.base;

/**
 * Shared constants: the API version sent with the old requests, the preference tables, and the
 * server addresses (the same as UrlConstants).
 */
public class Constants {

    public static final String API_VERSION = "2.0";

    /** Preference table of the message-centre red points. */
    public static final String TN_MY_MESSAGE = "tn_my_message";
    /** Preference table of data that does not belong to one user (banners, pendants). */
    public static final String TN_UNRELATED_USER = "tn_unrelated_user";

    public static String BASE_URL;
    public static String NEW_BASE_URL;
    public static String BASE_URL_FINDHOUSE;
    public static String URL_RENT3_LIST;
    public static String URL_RENT3_NOTE;
    public static String URL_RENT_PAY_HISTORY_LIST3;
    public static String URL_RENT_PAY_ORDER3;
    public static String URL_QUERY_PAY2;
    public static String URL_REGISTER_GETUI;

    static {
        // Copies the values once at class load. When UrlConstants.init switches the server, init
        // here must be called after it, or these fields keep the old addresses.
        init();
    }

    public static void init() {
        BASE_URL = UrlConstants.BASE_URL;
        NEW_BASE_URL = UrlConstants.NEW_BASE_URL;
        BASE_URL_FINDHOUSE = UrlConstants.BASE_URL_FINDHOUSE;
        URL_RENT3_LIST = UrlConstants.URL_RENT3_LIST;
        URL_RENT3_NOTE = UrlConstants.URL_RENT3_NOTE;
        URL_RENT_PAY_HISTORY_LIST3 = UrlConstants.URL_RENT_PAY_HISTORY_LIST3;
        URL_RENT_PAY_ORDER3 = UrlConstants.URL_RENT_PAY_ORDER3;
        URL_QUERY_PAY2 = UrlConstants.URL_QUERY_PAY2;
        URL_REGISTER_GETUI = UrlConstants.URL_REGISTER_GETUI;
    }
}
