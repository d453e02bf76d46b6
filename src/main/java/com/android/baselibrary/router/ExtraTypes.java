/*
 * Describes how a route's query parameters become extras. The caller fills per-type name arrays
 * and an optional rename map through setters; getType then classifies a parameter name, and
 * transfer gives the name it is stored under. No value is parsed here.
 */
package com.android.baselibrary.router;

import java.util.Map;

/**
 * The types of a route's query parameters (a parameter not named here stays a String) and the
 * renaming of parameters into extras ("transfer": parameter name to extra name).
 */
public class ExtraTypes {

    /**
     * STRING is the fallback for any name that is in no array.
     */
    public static final int STRING = -1;
    public static final int INT = 1;
    public static final int LONG = 2;
    public static final int BOOL = 3;
    public static final int SHORT = 4;
    public static final int FLOAT = 5;
    public static final int DOUBLE = 6;
    public static final int BYTE = 7;
    public static final int CHAR = 8;

    private String[] intExtra;
    private String[] longExtra;
    private String[] booleanExtra;
    private String[] shortExtra;
    private String[] floatExtra;
    private String[] doubleExtra;
    private String[] byteExtra;
    private String[] charExtra;
    private Map<String, String> transfer;

    public void setIntExtra(String[] intExtra) {
        this.intExtra = intExtra;
    }

    public void setLongExtra(String[] longExtra) {
        this.longExtra = longExtra;
    }

    public void setBooleanExtra(String[] booleanExtra) {
        this.booleanExtra = booleanExtra;
    }

    public void setShortExtra(String[] shortExtra) {
        this.shortExtra = shortExtra;
    }

    public void setFloatExtra(String[] floatExtra) {
        this.floatExtra = floatExtra;
    }

    public void setDoubleExtra(String[] doubleExtra) {
        this.doubleExtra = doubleExtra;
    }

    public void setByteExtra(String[] byteExtra) {
        this.byteExtra = byteExtra;
    }

    public void setCharExtra(String[] charExtra) {
        this.charExtra = charExtra;
    }

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /** The type of a query parameter, by its name in the URL. */
    public int getType(String name) {
        // Checked in a fixed order, so a name listed in two arrays takes the first match: in both
        // intExtra and longExtra, it is INT.
        if (contains(intExtra, name)) {
            return INT;
        } else if (contains(longExtra, name)) {
            return LONG;
        } else if (contains(booleanExtra, name)) {
            return BOOL;
        } else if (contains(shortExtra, name)) {
            return SHORT;
        } else if (contains(floatExtra, name)) {
            return FLOAT;
        } else if (contains(doubleExtra, name)) {
            return DOUBLE;
        } else if (contains(byteExtra, name)) {
            return BYTE;
        } else if (contains(charExtra, name)) {
            return CHAR;
        }
        return STRING;
    }

    /** The extra name a query parameter is put under. */
    public String transfer(String name) {
        // Without a map, or with no entry, the name stays as it is. Example: the map {id → userId}
        // turns id into userId and leaves page as page.
        String extra = transfer == null ? null : transfer.get(name);
        return extra == null ? name : extra;
    }

    private static boolean contains(String[] names, String name) {
        // A null array, meaning that type was never set, matches nothing.
        if (names != null) {
            for (String each : names) {
                // The comparison is case-sensitive and a null name matches nothing, but a null
                // entry in the array throws NullPointerException.
                if (each.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
