/*
 * Stand-in for React Native's RCTEventEmitter (the JS host can't run here): the JS module a native
 * view sends its events through (to the view's tag); ReactContext.getJSModule keeps each call.
 */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
