/*
 * Stand-in for React Native's NativeModule (the JS host can't run here): the type every native
 * module has, so packages can list their modules and the host stand-in can start and end them.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();

    void onCatalystInstanceDestroy();
}
