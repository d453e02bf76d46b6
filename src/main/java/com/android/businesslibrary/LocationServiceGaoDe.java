package com.android.businesslibrary;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates the device with AMap's location client: a screen registers its listener, then start()
 * asks for fixes until stop(). One client per service, on the application context.
 */
public class LocationServiceGaoDe {

    private final AMapLocationClient client;
    /**
     * Keeps repeated start() or stop() calls from reaching the client twice in a row.
     */
    private boolean started;

    public LocationServiceGaoDe(Context context) {
        // Application context, so the client holds no activity.
        client = new AMapLocationClient(context.getApplicationContext());
    }

    public void registerListener(AMapLocationListener listener) {
        client.setLocationListener(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            client.startLocation();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            client.stopLocation();
        }
    }
}
