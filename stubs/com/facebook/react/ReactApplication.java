/*
 * Stand-in for React Native's ReactApplication (the JS host can't run here): the application that
 * owns the ReactNativeHost ReactActivity uses.
 */
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
