/*
 * Stand-in for Baidu's location SDK (com.baidu.location), which can't locate here (native SDK, no
 * location service): told each location answer.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
