/*
 * Stand-in for Baidu's location SDK (com.baidu.location), which can't locate here (native SDK, no
 * location service): told each location answer.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
