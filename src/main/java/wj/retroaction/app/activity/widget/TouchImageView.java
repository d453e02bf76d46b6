/*
 * Zooms by scaling the whole view, not the image matrix: each pinch step multiplies a running
 * scale, clamps it to between 1 and 4, and applies it as the view's scaleX and scaleY about the
 * fingers' focus.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** A picture that zooms with two fingers (1x to 4x, about the fingers' focus). */
public class TouchImageView extends AppCompatImageView {

    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector gesture) {
                // For example, a scale of 3 times a step factor of 1.5 gives 4.5, which is clamped
                // to 4.
                scale = Math.max(1f, Math.min(4f, scale * gesture.getScaleFactor()));
                setPivotX(gesture.getFocusX());
                setPivotY(gesture.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Always returns true so the view keeps receiving the rest of the gesture; clicks are not
        // handled.
        return true;
    }
}
