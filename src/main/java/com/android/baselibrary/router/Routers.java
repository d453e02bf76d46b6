/*
 * Maps route keys built from a URL's host and path to either an Activity class or a MethodInvoker,
 * and opens them. The static MAPPINGS table is filled through map: first by a reflective call to
 * an init class on the first lookup, then by any calls made by hand. Every lookup goes through
 * find, which triggers that one-time load. The private open wraps the lookup in the optional
 * RouterCallback. beforeOpen can veto, notFound and error report failures and give false, and
 * afterOpen follows a successful start. Query parameters become a Bundle through parseExtras, and
 * the raw URL is added under KEY_RAW_URL on success.
 */
package com.android.baselibrary.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: URL to screen. The table is filled on first use by the generated
 * RouterInit (every RouterMapping_* of the modules listed in AppRouterModules). A URL is looked up
 * by its host and path only, so "scheme://a/b" and any other scheme with "a/b" open the same
 * screen. Its query parameters become extras, typed and renamed as the route's ExtraTypes say.
 */
public class Routers {

    /** The extra that carries the URL a screen was opened with. */
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    /**
     * Class loaded by name on the first lookup; its public static no-argument init method is
     * invoked to register routes through map.
     */
    private static final String ROUTER_INIT = "com.github.mzule.activityrouter.router.RouterInit";

    /** A route that runs code instead of opening a screen. */
    public interface MethodInvoker {
        void invoke(Context context, Bundle bundle);
    }

    /**
     * One table entry. When method is set, open runs it and ignores activity, while resolve only
     * ever uses activity. A null ExtraTypes is replaced by an empty one, so parseExtras never has
     * to check for null.
     */
    private static final class Mapping {
        final Class<? extends Activity> activity;
        final MethodInvoker method;
        final ExtraTypes extraTypes;

        Mapping(Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
            this.activity = activity;
            this.method = method;
            this.extraTypes = extraTypes == null ? new ExtraTypes() : extraTypes;
        }
    }

    /**
     * Keyed by key(). It is read and written only under the Routers class lock: map and initIfNeed
     * are static synchronized, and find locks Routers.class.
     */
    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    /**
     * Set before the reflective init runs, so a failed load is never retried, and a nested lookup
     * made during init returns at once instead of loading again.
     */
    private static boolean initialized;

    public static synchronized void map(String format, Class<? extends Activity> activity, MethodInvoker method, ExtraTypes extraTypes) {
        MAPPINGS.put(key(Uri.parse(format)), new Mapping(activity, method, extraTypes));
    }

    private static synchronized void initIfNeed() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            Class.forName(ROUTER_INIT).getMethod("init").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Only the routes mapped by hand are known then.
            Log.w("Routers", "route table not loaded: " + e);
        }
    }

    private static String key(Uri uri) {
        String host = uri.getHost() == null ? "" : uri.getHost();
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return host + path;
    }

    private static Mapping find(Uri uri) {
        initIfNeed();
        synchronized (Routers.class) {
            // The read takes the same lock as map, so it sees entries written by other threads.
            return MAPPINGS.get(key(uri));
        }
    }

    public static boolean open(Context context, String url) {
        // Overloads without a callback take it from the application object when that implements
        // RouterCallbackProvider, and use none otherwise.
        return open(context, Uri.parse(url), getCallback(context));
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, Uri.parse(url), callback);
    }

    public static boolean open(Context context, Uri uri) {
        return open(context, uri, getCallback(context));
    }

    public static boolean open(Context context, Uri uri, RouterCallback callback) {
        // A requestCode of -1 means a plain startActivity with no result.
        return open(context, uri, -1, callback);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, Uri.parse(url), requestCode, getCallback(activity));
    }

    public static boolean openForResult(Activity activity, String url, int requestCode, RouterCallback callback) {
        return open(activity, Uri.parse(url), requestCode, callback);
    }

    /**
     * The intent that opens a URL's screen, or null when no screen is registered for it (or the
     * route runs code, or a typed query parameter does not parse).
     */
    public static Intent resolve(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Unlike open, this neither consults beforeOpen nor reports notFound; only a parse failure
        // reaches the callback, through error.
        Mapping mapping = find(uri);
        if (mapping == null || mapping.activity == null) {
            return null;
        }
        Intent intent = new Intent(context, mapping.activity);
        try {
            intent.putExtras(parseExtras(uri, mapping.extraTypes));
        } catch (NumberFormatException e) {
            RouterCallback callback = getCallback(context);
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return null;
        }
        // Added after the parsed extras, so a query parameter whose extra name equals KEY_RAW_URL
        // is overwritten.
        intent.putExtra(KEY_RAW_URL, uri.toString());
        return intent;
    }

    /**
     * Returns true only when the screen was started, or the invoker ran without throwing.
     */
    private static boolean open(Context context, Uri uri, int requestCode, RouterCallback callback) {
        // A true from beforeOpen stops the open without calling notFound, error or afterOpen.
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false;
        }
        Mapping mapping = find(uri);
        if (mapping == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        // Any RuntimeException is reported through error and gives false. This covers a
        // NumberFormatException from parsing, an exception thrown by the invoker, and a failure
        // from startActivity such as ActivityNotFoundException.
        try {
            Bundle extras = parseExtras(uri, mapping.extraTypes);
            extras.putString(KEY_RAW_URL, uri.toString());
            if (mapping.method != null) {
                mapping.method.invoke(context, extras);
            } else {
                Intent intent = new Intent(context, mapping.activity);
                intent.putExtras(extras);
                // A requestCode of 0 or more with a non-Activity context falls through to
                // startActivity, so no result comes back.
                if (requestCode >= 0 && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    if (!(context instanceof Activity)) {
                        // Starting an activity from a context that is not an Activity needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
        if (callback != null) {
            callback.afterOpen(context, uri);
        }
        return true;
    }

    private static Bundle parseExtras(Uri uri, ExtraTypes extraTypes) {
        Bundle bundle = new Bundle();
        // Opaque URIs such as "mailto:x" have no query to read, and getQueryParameterNames throws
        // on them.
        if (uri.isOpaque()) {
            return bundle;
        }
        // For a repeated name only the first value is used. Names whose type matches no case are
        // stored as strings under their transferred name. Example: "?id=7" with id typed INT and
        // renamed to "userId" gives putInt("userId", 7), while "?id=x" throws
        // NumberFormatException.
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            int type = extraTypes.getType(name);
            String extra = extraTypes.transfer(name);
            switch (type) {
                case ExtraTypes.INT:
                    bundle.putInt(extra, Integer.parseInt(value));
                    break;
                case ExtraTypes.LONG:
                    bundle.putLong(extra, Long.parseLong(value));
                    break;
                case ExtraTypes.BOOL:
                    // parseBoolean never throws; any value other than "true" in any case gives
                    // false.
                    bundle.putBoolean(extra, Boolean.parseBoolean(value));
                    break;
                case ExtraTypes.SHORT:
                    bundle.putShort(extra, Short.parseShort(value));
                    break;
                case ExtraTypes.FLOAT:
                    bundle.putFloat(extra, Float.parseFloat(value));
                    break;
                case ExtraTypes.DOUBLE:
                    bundle.putDouble(extra, Double.parseDouble(value));
                    break;
                case ExtraTypes.BYTE:
                    bundle.putByte(extra, Byte.parseByte(value));
                    break;
                case ExtraTypes.CHAR:
                    // Only the first character is kept, and an empty value gives '\0'.
                    bundle.putChar(extra, value.isEmpty() ? '\0' : value.charAt(0));
                    break;
                default:
                    bundle.putString(extra, value);
                    break;
            }
        }
        return bundle;
    }

    private static RouterCallback getCallback(Context context) {
        // The provider is looked up on the application object, not on the context that was passed
        // in.
        Context app = context.getApplicationContext();
        if (app instanceof RouterCallbackProvider) {
            return ((RouterCallbackProvider) app).provideRouterCallback();
        }
        return null;
    }
}
