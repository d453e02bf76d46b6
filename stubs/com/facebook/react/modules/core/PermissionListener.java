/*
 * Stand-in for React Native's PermissionListener (the JS host can't run here): told the result of
 * a permission request made through PermissionAwareActivity; true when it is done listening.
 */
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
