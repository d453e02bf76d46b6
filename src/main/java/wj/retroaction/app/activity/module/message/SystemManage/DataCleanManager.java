/*
 * Static helpers walk the internal and external cache folders. getTotalCacheSize sums file lengths
 * recursively and formats the total, while clearAllCache deletes everything below the folders but
 * keeps the folders themselves.
 */
package wj.retroaction.app.activity.module.message.SystemManage;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** The app's cache on disk (its cache folders, inside and outside): how big it is, and emptying it. */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /** The size of the cache folders as the settings row shows it, e.g. "0K" or "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable, and folderSize
        // counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Steps through KB, MB and GB by 1024: 1536 bytes give 1.5 KB, shown as "1.50KB", and anything
     * under 1024 bytes is "0K".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return round(kb) + "KB";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return round(mb) + "MB";
        }
        return round(mb / 1024) + "GB";
    }

    private static String round(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the folder can't be read, and the folder then counts as empty.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Empties a subfolder before deleting it, since File.delete fails on a folder that
                // still has contents.
                deleteContents(child);
                child.delete();
            }
        }
    }
}
