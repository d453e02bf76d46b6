package wj.retroaction.app.activity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures made smaller before upload: at most 1280 pixels on a side, JPEG quality 80, written
 * into ALBUM_PATH (which the uploader empties when done). A picture that can't be read or written
 * is handed on as it was.
 */
public class AppCompressImageUtil {

    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory().getPath() + "/rental/upload/";
    private static final int MAX_SIDE = 1280;

    /** The path of the smaller copy of this picture. */
    public static String batchCompressAndcreateFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Reads only the size, no pixels, so the sample can be chosen before the real decode.
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Example: 4000 px wide gives sample 4, since 4000/4 = 1000 ≤ 1280. If the size can't be
        // read, the loop never runs.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File dir = new File(ALBUM_PATH);
        dir.mkdirs();
        // The time prefix keeps two pictures with the same file name from overwriting each other.
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName());
        try {
            FileOutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
            return out.getPath();
        } catch (IOException e) {
            // The caller sees the original path, so it can tell failure only by comparing paths.
            return path;
        }
    }
}
