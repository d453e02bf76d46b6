/*
 * Stand-in for React Native's ReadableArray (the JS host can't run here): an array of JS values,
 * implemented in pure Java by JavaOnlyArray.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);

    ArrayList<Object> toArrayList();
}
