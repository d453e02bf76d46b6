/*
 * Stand-in for React Native's WritableArray (the JS host can't run here): an array of values for
 * JavaScript, implemented in pure Java by JavaOnlyArray.
 */
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushMap(WritableMap map);
}
