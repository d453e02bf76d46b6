/*
 * Ties a TextureMapView's lifecycle calls to the Activity that hosts it. init takes the current
 * activity from the view's ThemedReactContext, registers this object for application-wide activity
 * callbacks, and calls onCreate with the intent extras. Later callbacks are filtered by identity
 * to that one activity and forwarded as onResume, onPause, onSaveInstanceState and onDestroy.
 * Destroy also unregisters the callbacks.
 */
package com.zenlefen.mapview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.TextureMapView;
import com.facebook.react.uimanager.ThemedReactContext;

public class MapViewLifecycleBinder implements Application.ActivityLifecycleCallbacks {
    private TextureMapView mapView;
    private Activity currentActivity;

    public MapViewLifecycleBinder(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public void init() {
        // Throws ClassCastException if the view was not created with a ThemedReactContext.
        ThemedReactContext context = (ThemedReactContext) this.mapView.getContext();
        // When this is null, the callbacks are never registered, and only onCreate(null, null)
        // reaches the map view.
        currentActivity = context.getCurrentActivity();
        if (currentActivity != null) {
            // 注册生命周期监听
            currentActivity.getApplication().registerActivityLifecycleCallbacks(this);
            Intent intent = currentActivity.getIntent();
            Bundle extras = intent.getExtras();
            // extras may be null when the launching intent carries none.
            mapView.onCreate(currentActivity, extras);
        }else {
            mapView.onCreate(null,null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (currentActivity == activity) {
            mapView.onCreate(currentActivity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (currentActivity == activity) {
            mapView.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            mapView.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle out) {
        if (currentActivity == activity) {
            mapView.onSaveInstanceState(out);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            mapView.onDestroy();
            // Unregistering stops the application from holding this binder, and with it the map
            // view, after the activity ends.
            currentActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

}
