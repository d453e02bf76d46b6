package com.android.businesslibrary;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the device with Baidu's location client (the nearby map screen): a screen registers its
 * listener, then start() asks for fixes until stop(). One client per service, on the application
 * context; coordinates come in Baidu's system (bd09ll).
 */
public class LocationService {

    private final LocationClient client;
    /**
     * Guards start() and stop() so that repeated calls reach the client once each.
     */
    private boolean started;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        client.setLocOption(option);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            client.start();
        }
    }

    public void stop() {
        if (started) {
            started = false;
            // After stop(), start() starts the client again.
            client.stop();
        }
    }
}
