/*
 * Wraps one RectF screen frame as a Parcelable so it can travel in an Intent; writeToParcel and
 * CREATOR must write and read that single field in the same way.
 */
package wj.retroaction.app.activity.widget.activitystartanimation.widget;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/** Where a picture stands on the screen (its view's frame), handed to the pager that opens it. */
public class ImageInfo implements Parcelable {

    public final RectF rect;

    public ImageInfo(RectF rect) {
        this.rect = rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect, flags);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            // RectF's class loader is passed so readParcelable can rebuild the rectangle.
            return new ImageInfo((RectF) source.readParcelable(RectF.class.getClassLoader()));
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
