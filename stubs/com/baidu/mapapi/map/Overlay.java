/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), whose maps can't be shown here (native SDK, no
 * map service): something drawn on the map (nothing is drawn here).
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
