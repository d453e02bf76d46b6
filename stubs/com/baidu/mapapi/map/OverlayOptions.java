/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), whose maps can't be shown here (native SDK, no
 * map service): what a new overlay is to be.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
