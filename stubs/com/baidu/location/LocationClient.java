/*
 * Stand-in for Baidu's location SDK (com.baidu.location), which can't locate here (native SDK, no
 * location service): after start() each registered listener is told once, on the main looper, that
 * there is no fix (TypeCriteriaException: nothing to locate by), unless stop() came first.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * One answer per start(), whatever the option's scan span; Baidu's client keeps reporting at
     * that span until stop().
     */
    public void start() {
        started = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (!started) {
                        return;
                    }
                    BDLocation none = new BDLocation();
                    none.setLocType(BDLocation.TypeCriteriaException);
                    none.setCoorType(option.coorType);
                    if (listener instanceof BDLocationListener) {
                        ((BDLocationListener) listener).onReceiveLocation(none);
                    } else {
                        ((BDAbstractLocationListener) listener).onReceiveLocation(none);
                    }
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
