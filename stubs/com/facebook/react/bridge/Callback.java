/*
 * Stand-in for React Native's Callback (the JS host can't run here): a function handed over from
 * JavaScript; CallbackImpl keeps what it is called with.
 */
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
