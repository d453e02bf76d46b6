/*
 * Stand-in for React Native's ReactContext (the JS host can't run here): the context modules and
 * views get. Calls meant for JavaScript (getJSModule(...).emit(...)) are kept in a list a caller
 * playing the JS host can read; it knows the current activity, forwards activity results and new
 * intents to the registered listeners, and finds the host's modules by class or by name.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    /** One call that would have gone to JavaScript, e.g. emit(eventName, data). */
    public static final class JSCall {
        public final Class<?> module;
        public final String method;
        public final Object[] args;

        JSCall(Class<?> module, String method, Object[] args) {
            this.module = module;
            this.method = method;
            this.args = args;
        }

        @Override
        public String toString() {
            return module.getSimpleName() + "." + method + Arrays.toString(args);
        }
    }

    private final List<JSCall> jsCalls = new CopyOnWriteArrayList<>();
    private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
    private final List<NativeModule> nativeModules = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        jsCalls.add(new JSCall(jsInterface, method.getName(), args == null ? new Object[0] : args));
                        return null;
                    }
                }));
    }

    /** The calls made to JavaScript modules so far, oldest first. */
    public List<JSCall> getJSCalls() {
        return jsCalls;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.add(listener);
    }

    public void removeActivityEventListener(ActivityEventListener listener) {
        activityEventListeners.remove(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    /**
     * This only remembers the activity. React Native's also notifies lifecycle listeners, which
     * this stub does not have.
     */
    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public void onHostDestroy(Activity activity) {
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        onHostResume(activity);
        for (ActivityEventListener listener : activityEventListeners) {
            listener.onNewIntent(intent);
        }
    }

    /** Registers a module made by the host's packages, so getNativeModule finds it. */
    public void addNativeModule(NativeModule module) {
        nativeModules.add(module);
    }

    /** The host's module JavaScript knows by this name (NativeModules.name), or null. */
    public NativeModule getNativeModule(String name) {
        for (NativeModule module : nativeModules) {
            if (module.getName().equals(name)) {
                return module;
            }
        }
        return null;
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules) {
            if (moduleInterface.isInstance(module)) {
                return moduleInterface.cast(module);
            }
        }
        return null;
    }
}
