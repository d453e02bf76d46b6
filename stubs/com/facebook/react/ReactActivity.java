/*
 * Stand-in for React Native's ReactActivity (the JS host can't run here): an AppCompat activity
 * that shows an empty view where JavaScript would draw getMainComponentName(), makes the
 * application's React context (when the application is a ReactApplication) and passes it the
 * activity's lifecycle, results and new intents; it asks for permissions on modules' behalf.
 */
package com.facebook.react;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public abstract class ReactActivity extends AppCompatActivity implements PermissionAwareActivity {
    private PermissionListener permissionListener;

    /** The JS component this activity would show. */
    protected String getMainComponentName() {
        return null;
    }

    private ReactInstanceManager instanceManager() {
        if (getApplication() instanceof ReactApplication) {
            return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.createReactContextInBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onHostResume(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onHostDestroy(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReactInstanceManager manager = instanceManager();
        if (manager != null) {
            manager.onNewIntent(this, intent);
        }
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
