package com.zenlefen.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers of the React Native modules: the third-party SDK handles made from the app ids kept as
 * manifest meta-data (WECHAT_APPID, QQ_APPID, ...), callbacks to JavaScript, and file helpers.
 */
public class IszUtil {
    /** The platform of the last QQ/Weibo request: 1 QQ, 2 Weibo. */
    public static int type = 0;

    /** Calls back once; a callback JavaScript already used (or null) is only logged. */
    public static void jsCallBackInvoke(Callback callback, WritableMap map) {
        // A null callback is skipped without a log line.
        if (callback == null) {
            return;
        }
        try {
            // React Native lets a Callback run only once; a second invoke throws a
            // RuntimeException, caught below so the module does not crash.
            callback.invoke(map);
        } catch (RuntimeException e) {
            Log.w("IszUtil", "callback not invoked: " + e);
        }
    }

    /** The application meta-data value of key (numbers as text), or "" when it is not set. */
    public static String getKeyValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.get rather than getString: a purely numeric meta-data value is stored as a
            // number, and getString would return null for it.
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("IszUtil", "no meta-data " + key);
        }
        // Both a missing key and a missing package give "", so the SDK inits below then receive ""
        // as their app id.
        return "";
    }

    public static IWXAPI initWeChatApi(Context context) {
        String appId = getKeyValue(context, "WECHAT_APPID");
        // The true asks the WeChat SDK to check the signature of the installed WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        return api;
    }

    public static Tencent initQQApi(Context context) {
        // The application context keeps the Tencent instance from holding on to the calling
        // activity.
        return Tencent.createInstance(getKeyValue(context, "QQ_APPID"), context.getApplicationContext());
    }

    public static WbShareHandler initWeiBoApi(Activity activity) {
        WbShareHandler handler = new WbShareHandler(activity);
        handler.registerApp();
        return handler;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /** Lower-case hex, two digits a byte. */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // The & 0xFF mask gives 0..255. For example, byte -1 becomes 255 and prints "ff", and
            // byte 10 prints "0a".
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }

    /** The bytes of every file under dir. */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles is null for a plain file and for a missing or unreadable directory. A file
        // counts its own length, and anything else counts 0.
        if (files == null) {
            return dir.isFile() ? dir.length() : 0;
        }
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    /** Deletes everything under dir, and dir itself when deleteThisPath is set. */
    public static void deleteFolderFile(File dir, boolean deleteThisPath) {
        File[] files = dir.listFiles();
        // Children go first, because File.delete fails on a directory that is not empty.
        if (files != null) {
            for (File file : files) {
                deleteFolderFile(file, true);
            }
        }
        // A plain file is always deleted. The starting directory goes only when deleteThisPath is
        // set, and every subdirectory is always deleted.
        if (deleteThisPath || !dir.isDirectory()) {
            dir.delete();
        }
    }

    public static void copy(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // Opening to inside the outer try means that in is still closed when the output file
            // cannot be opened.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of file, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
