/*
 * Stand-in for React Native's ReadableMap (the JS host can't run here): a map of JS values,
 * implemented in pure Java by JavaOnlyMap.
 */
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean isNull(String name);

    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    ReadableArray getArray(String name);
}
