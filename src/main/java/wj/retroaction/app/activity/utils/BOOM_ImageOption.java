package wj.retroaction.app.activity.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/** The older screens' image loading options: cached, plain, rounded or round (heads). */
public class BOOM_ImageOption {

    /**
     * Each call starts a new Builder, so the options built from it share no state.
     */
    private static DisplayImageOptions.Builder cached() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    public static DisplayImageOptions getNormalOptions() {
        return cached().build();
    }

    /** A picture just picked for upload: read fresh, not from the caches. */
    public static DisplayImageOptions getNormalOptionsUpload() {
        // No cache flags are set, so neither the memory nor the disk cache is used.
        return new DisplayImageOptions.Builder().build();
    }

    public static DisplayImageOptions getBannerOptions() {
        return cached().build();
    }

    public static DisplayImageOptions getCornerOptions(int radius) {
        return cached().displayer(new RoundedBitmapDisplayer(radius)).build();
    }

    /** My own head, round. */
    public static DisplayImageOptions getmineOptions() {
        return getCircle20ImgOptions();
    }

    public static DisplayImageOptions getCircle20ImgOptions() {
        // A radius far beyond any picture's half side rounds it fully: a circle when square, an
        // ellipse otherwise.
        return cached().displayer(new RoundedBitmapDisplayer(Integer.MAX_VALUE / 2)).build();
    }

    public static DisplayImageOptions getCircle20FriendImgOptions() {
        return getCircle20ImgOptions();
    }
}
