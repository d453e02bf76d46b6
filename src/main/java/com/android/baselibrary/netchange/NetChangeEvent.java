/*
 * Event posted when a network becomes available; NETCHANGEEVENT is the tag it is posted under.
 */
package com.android.baselibrary.netchange;

public class NetChangeEvent {

    public final static String NETCHANGEEVENT = "NetChangeEvent";
}
