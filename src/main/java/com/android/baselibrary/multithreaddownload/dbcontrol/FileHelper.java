/*
 * Manages a download folder under the app's private files directory and fetches pictures into it
 * with a shared OkHttp client. savePicture returns at once, and a background thread writes the
 * body to a ".part" file next to the target. It renames that file to the target only after the
 * stream has ended, and deletes the partial file when an exception occurs. Nothing is reported to
 * the caller apart from log lines.
 */
package com.android.baselibrary.multithreaddownload.dbcontrol;

import android.content.Context;
import android.util.Log;

import com.android.baselibrary.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Files the app downloads (e.g. the start-page ad picture), kept in one folder of its own storage.
 */
public class FileHelper {

    private static final String TAG = "FileHelper";
    /**
     * One client serves all downloads, so connections and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The download folder (created when missing). */
    public static String getFileDefaultPath() {
        // Called on every use, so a deleted folder is made again.
        File dir = new File(BaseApplication.getInstance().getContext().getFilesDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean fileIsExists(String path) {
        // A null path or a folder gives false.
        return path != null && new File(path).isFile();
    }

    /** Deletes a file; true when it was there and is gone. */
    public static boolean deleteFile(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Downloads a picture into the download folder under this name, in the background. A file is
     * only replaced when the whole picture arrived.
     */
    public static void savePicture(Context context, final String fileName, final String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // The folder is made on the calling thread, before the download starts.
        final File target = new File(getFileDefaultPath(), fileName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        // A failing HTTP status leaves the target untouched and no partial file
                        // behind.
                        if (!response.isSuccessful()) {
                            Log.e(TAG, "picture not fetched: " + response.code());
                            return;
                        }
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(part);
                        try {
                            byte[] buffer = new byte[8192];
                            // read gives -1 at the end of the body, which stops the loop.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        // Closing the response releases its connection, also when writing failed.
                        response.close();
                    }
                    if (!part.renameTo(target)) {
                        Log.e(TAG, "picture not saved: " + target);
                    }
                } catch (IOException | RuntimeException e) {
                    // On an error the partial file is removed and the old target is kept.
                    part.delete();
                    Log.e(TAG, "picture not fetched: " + e);
                }
            }
        }, "save-picture").start();
    }
}
