/*
 * Holds string constants and a public, static, mutable QUALITY value that ConnectionChangeReceiver
 * overwrites when the network changes.
 */
package com.android.baselibrary.netchange;

public class MNetStatusHandle {

    public final static String PIC_1 = "@200w_200h_80Q";
    public final static String PIC_2 = "";
    public final static String PIC_3 = "";

    public static String QUALITY = "";
}
