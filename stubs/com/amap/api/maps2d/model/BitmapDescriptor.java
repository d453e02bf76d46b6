/*
 * Stand-in for AMap's 2D map SDK (com.amap.api.maps2d), whose maps can't be shown here (no map
 * service): a marker's picture, kept as the resource or view it was made from (nothing is drawn).
 */
package com.amap.api.maps2d.model;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
