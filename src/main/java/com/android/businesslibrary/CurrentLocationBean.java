package com.android.businesslibrary;

/**
 * The last located position as the launch screen names it; the same bean as the base library's
 * (LocationManager hands out this type, so both names can hold it).
 */
public class CurrentLocationBean extends com.android.baselibrary.businessbean.CurrentLocationBean {
}
