package com.android.businesslibrary;

import com.android.baselibrary.util.SPUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The city the app shows houses and services for, and the last located position.
 *
 * The chosen city is kept by its short name (杭州, 上海, 南京, 苏州; stored under "sp_city_name")
 * and falls back to 杭州 when none is stored or the stored one is not served. Cities are known by
 * their telephone area code ("city code": 0571, 021, 025, 0512), their administrative code ("post
 * code", e.g. 330100) and the two letters of the mobile site's paths (hz, sh, nj, sz).
 */
public class LocationManager {

    public static final String DEFAULT_CITY = "杭州";
    private static final String SP_CITY_NAME = "sp_city_name";
    private static final String SP_CURRENT_LOCATION = "sp_current_location";

    /** Served cities, in the order of the city dialogs, with their codes at the same index. */
    private static final List<String> CITY_NAMES = Arrays.asList("杭州", "上海", "南京", "苏州");
    private static final List<String> CITY_CODES = Arrays.asList("0571", "021", "025", "0512");
    private static final List<String> POST_CODES = Arrays.asList("330100", "310100", "320100", "320500");
    private static final List<String> ABBRS = Arrays.asList("hz", "sh", "nj", "sz");

    private LocationManager() {
    }

    /** Stores the chosen city; a full name such as "南京市" is kept as "南京". */
    public static void setCityName(String cityName) {
        String name = getCityName3(cityName);
        // Null or blank input stores 杭州. An unlisted name is stored as it is, and getCityName then
        // reports 杭州.
        SPUtils.put(SP_CITY_NAME, name.isEmpty() ? DEFAULT_CITY : name);
    }

    /** The chosen city's short name, e.g. "杭州". */
    public static String getCityName() {
        String name = (String) SPUtils.get(SP_CITY_NAME, DEFAULT_CITY);
        // Stored values outside the served list read as 杭州, so the index lookups below never see
        // -1.
        return CITY_NAMES.contains(name) ? name : DEFAULT_CITY;
    }

    /** The chosen city's full name as the server takes it, e.g. "杭州市". */
    public static String getCityName2() {
        // Always one of the four served names followed by 市.
        return getCityName() + "市";
    }

    /** A located city's short name: "杭州市" gives "杭州"; null gives "". */
    public static String getCityName3(String city) {
        if (city == null) {
            return "";
        }
        String name = city.trim();
        if (name.endsWith("市")) {
            // Only one trailing 市 is removed; other suffixes stay.
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    /** The chosen city's area code, e.g. "0571". */
    public static String getCityCode() {
        // getCityName only returns listed names, so indexOf is never -1 here.
        return CITY_CODES.get(CITY_NAMES.indexOf(getCityName()));
    }

    /** The administrative code of a city given by its area code; an unknown code gives 杭州's. */
    public static String getCityPostCode(String cityCode) {
        return POST_CODES.get(indexOfCode(cityCode));
    }

    /** The chosen city's two letters in the mobile site's paths, e.g. "hz". */
    public static String getCityNameForAbbr() {
        return getCityNameForAbbr(getCityCode());
    }

    /** The two letters of a city given by its area code; an unknown code gives 杭州's. */
    public static String getCityNameForAbbr(String cityCode) {
        return ABBRS.get(indexOfCode(cityCode));
    }

    private static int indexOfCode(String cityCode) {
        int index = CITY_CODES.indexOf(cityCode);
        // An unknown or null code maps to index 0, which is 杭州.
        return index < 0 ? 0 : index;
    }

    public static void saveCurrentLocation(com.android.baselibrary.businessbean.CurrentLocationBean location) {
        SPUtils.putObject(SP_CURRENT_LOCATION, location);
    }

    /**
     * The last located position. Without a fix: no city or address, at the point the screens fall
     * back to then (杭州's centre, as the map and the nearby list take it).
     */
    public static CurrentLocationBean getCurrentLocation() {
        CurrentLocationBean location = SPUtils.getObject(SP_CURRENT_LOCATION, CurrentLocationBean.class);
        if (location == null) {
            location = new CurrentLocationBean();
            location.setLatitude(30.25364);
            location.setLongitude(120.173695);
        }
        return location;
    }

    /** Whether the last located position is in a served city (false without a fix). */
    public static boolean isInService() {
        CurrentLocationBean location = getCurrentLocation();
        // A fix in a city outside the list, e.g. "北京市", gives false.
        return location != null && CITY_NAMES.contains(getCityName3(location.getCity()));
    }

    /** Whether the last located position is in the chosen city (false without a fix). */
    public static boolean isInSelectCity() {
        CurrentLocationBean location = getCurrentLocation();
        // Both sides are short names, so "南京市" from the locator matches a chosen 南京.
        return location != null && getCityName().equals(getCityName3(location.getCity()));
    }
}
