/*
 * Stand-in for React Native's WritableMap (the JS host can't run here): a map of values for
 * JavaScript, implemented in pure Java by JavaOnlyMap.
 */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putArray(String key, WritableArray value);
}
