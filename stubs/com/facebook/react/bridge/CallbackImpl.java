/*
 * Stand-in for React Native's CallbackImpl (the JS host can't run here): instead of calling back
 * into JavaScript it keeps every call's arguments, so a caller playing the JS host can read them.
 */
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackImpl implements Callback {
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();

    @Override
    public void invoke(Object... args) {
        calls.add(args);
    }

    /** The arguments of each call so far, oldest first. */
    public List<Object[]> getCalls() {
        return calls;
    }
}
