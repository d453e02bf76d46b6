/*
 * Stand-in for React Native's PermissionAwareActivity (the JS host can't run here): an activity
 * (ReactActivity) that asks for permissions on a module's behalf and tells its listener the result.
 */
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
