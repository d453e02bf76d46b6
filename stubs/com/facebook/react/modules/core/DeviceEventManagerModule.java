/*
 * Stand-in for React Native's DeviceEventManagerModule (the JS host can't run here): only its
 * RCTDeviceEventEmitter, the JS module events are sent through; ReactContext.getJSModule keeps
 * each emit in its list.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
