package wj.retroaction.app.activity.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The older screens' common helpers, joined to com.android.baselibrary.AppCommon (dates, dialogs,
 * login state): the members only the older screens call.
 */
public class AppCommon extends com.android.baselibrary.AppCommon {

    /** Taps closer together than this (ms) count as one. */
    private static final long DOUBLE_CLICK_MS = 800;
    /**
     * Shared by all callers, so a tap on any view counts toward the next check.
     */
    private static long lastClick;

    /** A waiting dialog with this message (not shown yet) that back does not close. */
    public static Dialog createLoadingDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        return dialog;
    }

    /** The time in this pattern; "" for none. */
    public static String transferLongToDate(String pattern, Long millis) {
        // Locale.CHINA keeps month and day names Chinese whatever the device locale.
        return millis == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Whether this tap follows the last one within DOUBLE_CLICK_MS. */
    public static synchronized boolean isFastDoubleClick() {
        // The first tap counts as slow because lastClick starts at 0. Every call records its time,
        // so a steady run of fast taps keeps returning true.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < DOUBLE_CLICK_MS;
        lastClick = now;
        return fast;
    }

    /** Where the camera writes a new picture (a file of the app's cache, named by the time when name is null). */
    public static Uri setCutUriImage(Context context, String name) {
        // getExternalCacheDir() is null when external storage is unavailable, so the internal
        // cache is used instead.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return Uri.fromFile(new File(dir, name != null ? name : "photo_" + System.currentTimeMillis() + ".jpg"));
    }

    /** The picture as JPEG of at most about maxKb kilobytes (lower quality until it fits). */
    public static byte[] compressImage(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Example: with maxKb 100, a 350 KB picture is retried at quality 90, 80 and so on. It
        // stops at 10 even if still too large. size/1024 rounds down, so up to 1023 bytes over can
        // pass.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Makes the folder if missing and overwrites any file of that name.
     */
    public static void byte2File(byte[] bytes, String dir, String name) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, name));
        try {
            out.write(bytes);
        } finally {
            // Closed even when write fails. The exception still reaches the caller.
            out.close();
        }
    }
}
