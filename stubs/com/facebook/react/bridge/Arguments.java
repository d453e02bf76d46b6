/*
 * Stand-in for React Native's Arguments (the JS host can't run here; the real maps and arrays are
 * native and need the bridge's .so): makes pure-Java maps and arrays that really hold values.
 */
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
