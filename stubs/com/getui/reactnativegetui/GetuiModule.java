/*
 * Stand-in for react-native-getui's GetuiModule (Getui push can't be had here, and the npm
 * module's Java needs the vendor's push SDK jar). initPush starts the Getui push stand-in;
 * sendEvent sends the event to JavaScript through the React context of the module the host made,
 * and throws IllegalStateException while there is none (the app's callers then keep the payload).
 */
package com.getui.reactnativegetui;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.igexin.sdk.PushManager;

public class GetuiModule extends ReactContextBaseJavaModule {
    private static volatile ReactApplicationContext reactContext;

    public GetuiModule(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "GetuiModule";
    }

    @Override
    public void initialize() {
        reactContext = getReactApplicationContext();
    }

    @Override
    public void onCatalystInstanceDestroy() {
        reactContext = null;
    }

    public static void initPush(Context context) {
        PushManager.getInstance().initialize(context);
    }

    public static void sendEvent(String eventName, WritableMap params) {
        ReactApplicationContext context = reactContext;
        if (context == null) {
            throw new IllegalStateException("no React context for " + eventName);
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }
}
