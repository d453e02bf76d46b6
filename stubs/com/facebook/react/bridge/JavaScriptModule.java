/*
 * Stand-in for React Native's JavaScriptModule (the JS host can't run here): marks an interface
 * whose calls go to JavaScript; ReactContext.getJSModule keeps those calls instead.
 */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
