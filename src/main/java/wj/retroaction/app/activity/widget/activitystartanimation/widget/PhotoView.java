/*
 * A plain image view whose getInfo reports its current on-screen frame as an ImageInfo.
 */
package wj.retroaction.app.activity.widget.activitystartanimation.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/** A picture that can tell where it stands on the screen (getInfo). */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageInfo getInfo() {
        int[] at = new int[2];
        getLocationOnScreen(at);
        // For example, a view at screen (40, 300) sized 200x100 gives RectF(40, 300, 240, 400);
        // before layout the size is 0.
        return new ImageInfo(new RectF(at[0], at[1], at[0] + getWidth(), at[1] + getHeight()));
    }
}
