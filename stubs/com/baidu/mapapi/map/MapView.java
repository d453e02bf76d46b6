/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi), whose maps can't be shown here (native SDK, no
 * map service): a real view, filled with one plain colour, holding one BaiduMap; its lifecycle
 * calls do nothing.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF1EEE8);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here; Baidu's view shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
