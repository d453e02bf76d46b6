/*
 * Stand-in for React Native's JavaOnlyArray (the JS host can't run here; the real native-backed
 * arrays need the bridge's .so): a ReadableArray/WritableArray that really holds its values in an
 * ArrayList.
 */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

public class JavaOnlyArray implements ReadableArray, WritableArray {
    private final ArrayList<Object> values = new ArrayList<>();

    /** An array holding the given values, as JavaScript would hand it over. */
    public static JavaOnlyArray of(Object... values) {
        JavaOnlyArray array = new JavaOnlyArray();
        array.values.addAll(Arrays.asList(values));
        return array;
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) values.get(index);
    }

    @Override
    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(values);
    }

    @Override
    public void pushMap(WritableMap map) {
        values.add(map);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
