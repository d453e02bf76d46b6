/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d), whose maps can't be shown here (no map
 * service): makes marker pictures from a drawable resource or a view.
 */
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(0, view);
    }
}
