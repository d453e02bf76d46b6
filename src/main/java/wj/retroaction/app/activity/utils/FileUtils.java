package wj.retroaction.app.activity.utils;

import java.io.File;

/** Deletes a file or a folder with all it holds. */
public class FileUtils {

    /**
     * Children are deleted first, because a folder can only be deleted once it is empty.
     */
    public static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a folder it cannot read, so only readable
        // folders recurse.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
