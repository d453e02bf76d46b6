package com.android.businesslibrary.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.GTServiceManager;

/**
 * The app's own push service that the Getui SDK runs in (PushManager.initialize is given this
 * class): it hands its lifecycle to the SDK's GTServiceManager.
 */
public class GeTuiPushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // Each lifecycle call goes to the base class first, then to the SDK.
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // The SDK's answer decides how the system restarts the service.
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is answered by the SDK as well.
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GTServiceManager.getInstance().onLowMemory();
    }
}
