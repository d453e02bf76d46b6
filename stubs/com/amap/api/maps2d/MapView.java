/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d), whose maps can't be shown here (no map
 * service): a real view, filled with one plain colour, holding one AMap; its lifecycle calls do
 * nothing.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFE9E5DC);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls are empty here, while the SDK's MapView creates, pauses and frees its
     * map in them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
