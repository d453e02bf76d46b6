/*
 * Stand-in for React Native's ReactInstanceManager (the JS host can't run here): makes the one
 * ReactApplicationContext with the packages' native modules (initialized) and view managers, and
 * passes the host activity's lifecycle, results and new intents to it. No JavaScript runs.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context applicationContext;
    private final List<ReactPackage> packages;
    private final List<ViewManager> viewManagers = new ArrayList<>();
    private ReactApplicationContext currentReactContext;

    public ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        this.applicationContext = applicationContext;
        this.packages = packages;
    }

    /** Makes the context once (here at once, on the calling thread). */
    public void createReactContextInBackground() {
        if (currentReactContext != null) {
            return;
        }
        ReactApplicationContext context = new ReactApplicationContext(applicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : packages) {
            modules.addAll(reactPackage.createNativeModules(context));
            viewManagers.addAll(reactPackage.createViewManagers(context));
        }
        for (NativeModule module : modules) {
            context.addNativeModule(module);
        }
        currentReactContext = context;
        for (NativeModule module : modules) {
            module.initialize();
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    /** The view managers the packages made, for a caller playing the JS host. */
    public List<ViewManager> getViewManagers() {
        return viewManagers;
    }

    public void onHostResume(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    public void onHostDestroy(Activity activity) {
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy(activity);
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (currentReactContext != null) {
            currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (currentReactContext != null) {
            currentReactContext.onNewIntent(activity, intent);
        }
    }
}
