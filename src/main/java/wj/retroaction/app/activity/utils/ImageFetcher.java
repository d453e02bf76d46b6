/*
 * Wraps ImageLoader.displayImage with the cached display options and a listener that shows the
 * given progress bar when loading starts and hides it when loading fails or completes.
 */
package wj.retroaction.app.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Loads a picture into a view (through the image loader), showing a progress bar meanwhile. */
public class ImageFetcher {

    /**
     * Both arguments are ignored; all state lives in the shared ImageLoader instance.
     */
    public ImageFetcher(Context context, int size) {
    }

    /**
     * The last int is not read. progress must not be null, because each callback calls
     * setVisibility on it.
     */
    public void loadImage(String url, ImageView view, final ProgressBar progress, int unused) {
        ImageLoader.getInstance().displayImage(url, view, BOOM_ImageOption.getNormalOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Also hidden on failure, so a failed load does not leave the bar showing.
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progress.setVisibility(View.GONE);
            }
        });
    }
}
