/*
 * Reports and clears Glide's image caches through one process-wide instance bound to the
 * application context. getCacheSize recursively sums the file sizes under Glide's photo cache
 * directory and formats the total in binary units. clearImageAllCache clears memory on the calling
 * thread, but only when that thread is the main thread. It then clears the disk cache and deletes
 * whatever is left in the directory on a new background thread.
 */
package com.android.baselibrary.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片缓存（Glide 的内存缓存和磁盘缓存）
 */
public class ImageCatchUtil {

    private static ImageCatchUtil instance;

    private final Context mContext;

    private ImageCatchUtil(Context context) {
        // The application context is kept so that the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized ImageCatchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCatchUtil(context);
        }
        return instance;
    }

    /**
     * 磁盘缓存大小，如“1.25MB”；没有缓存时为 ""
     */
    public String getCacheSize() {
        long size = getFolderSize(Glide.getPhotoCacheDir(mContext));
        return size > 0 ? formatSize(size) : "";
    }

    /**
     * 清空内存缓存和磁盘缓存（磁盘部分在后台线程删除）
     */
    public void clearImageAllCache() {
        // Glide only allows clearMemory on the main thread. From any other thread this step is
        // skipped and only the disk part runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(mContext).clearMemory();
        }
        final File dir = Glide.getPhotoCacheDir(mContext);
        // clearDiskCache must not run on the main thread, hence the new thread. The method returns
        // before deletion finishes, so getCacheSize called right after may still count old files.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext).clearDiskCache();
                deleteFolder(dir);
            }
        }).start();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteFolder(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFolder(f);
                }
                // Subdirectories are emptied first because File.delete removes a directory only
                // when it is empty. The top directory itself is kept.
                f.delete();
            }
        }
    }

    static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // For 1310720 bytes: divide by 1024 to get 1280 KB, divide again to get 1.25 MB, printed
        // as 1.25MB. The index stops at TB, so larger sizes are shown as many TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Keeps two decimal places with half-up rounding, and toPlainString avoids exponent
        // notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
