/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which can't locate here (no location
 * service): after startLocation its listener is told, on the main looper, that there is no fix
 * (error 13: no GPS, Wi-Fi or cell data), unless stopLocation came first. Kept for the app's
 * location service (com.android.businesslibrary.LocationServiceGaoDe).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Reports only once, while the SDK by default keeps locating until stopLocation.
     */
    public void startLocation() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation none = new AMapLocation("lbs");
                    none.setErrorCode(13);
                    none.setErrorInfo("定位失败，由于未获得WIFI列表和可用的基站信息，且GPS当前不可用");
                    listener.onLocationChanged(none);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
