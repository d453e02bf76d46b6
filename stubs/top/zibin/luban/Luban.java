/*
 * Stand-in for Luban (top.zibin:Luban is not served by any registry here). It really compresses:
 * the image is decoded scaled down so its longer side is at most 1280 px (THIRD_GEAR) and written as
 * a quality-60 JPEG into the cache folder "luban_disk_cache". asObservable() does it when subscribed;
 * launch() calls the listener's onStart at once, compresses on a background thread (one picture at a
 * time across all callers) and calls onSuccess / onError on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Luban {
    /**
     * Only THIRD_GEAR is defined here; Luban also has FIRST_GEAR.
     */
    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final File cacheDir;
    private File file;
    private OnCompressListener listener;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /**
     * The gear is ignored here: every picture gets the same 1280 px, quality-60 treatment, unlike
     * Luban, whose putGear chooses the compression by gear.
     */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public Observable<File> asObservable() {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                return compress();
            }
        });
    }

    public Luban launch() {
        if (listener != null) {
            listener.onStart();
        }
        asObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onNext(File result) {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
        return this;
    }

    private File compress() throws IOException {
        synchronized (Luban.class) { // one picture at a time: the native graphics can't decode two at once
            return compressNow();
        }
    }

    private File compressNow() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("no image file: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        if (!cacheDir.mkdirs() && !cacheDir.isDirectory()) {
            throw new IOException("cannot make " + cacheDir);
        }
        File out = new File(cacheDir, System.nanoTime() + ".jpg");
        FileOutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
