/*
 * Stand-in for React Native's RCTNativeAppEventEmitter (the JS host can't run here): a JS module
 * events are sent through; ReactContext.getJSModule keeps each emit in its list.
 */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public interface RCTNativeAppEventEmitter extends JavaScriptModule {
    void emit(String eventName, Object data);
}
