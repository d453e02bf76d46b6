package com.example.aop.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of the permission aspect: the listener hears at once when
 * they are all granted, else after the screen passes the system's answer to
 * onRequestPermissionsResult (granted only when every one of them is).
 */
public class MPermissionUtils {

    /** The request code of the permission aspect's requests. */
    public static final int REQUEST_CODE_ASPECT = 0x7A01;

    /**
     * Listeners waiting for the system's answer, by request code. A new request with the same code
     * replaces the one waiting.
     */
    private static final SparseArray<OnPermissionListener> PENDING = new SparseArray<>();

    private MPermissionUtils() {
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        // Only the permissions not yet granted are asked for. A null array throws here.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When all are granted, or none were asked for, the listener hears at once and nothing is
        // stored.
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        PENDING.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /** Completes the request with this code, if it is one of ours. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = PENDING.get(requestCode);
        if (listener == null) {
            return;
        }
        // Removed before the listener runs, so each request completes once.
        PENDING.remove(requestCode);
        // An empty result, as when the request is cancelled, counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** Lets a checked throwable out of a listener without declaring it. */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable leaves as it is. The
        // RuntimeException return type lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
