/*
 * Turns touches into a key string of the points passed, each point's index 0 to 8 appended once in
 * the order reached. Every touch event hit-tests all nine circle centres, which are computed from
 * the current view size by cx and cy. On ACTION_UP it judges the gesture, clears it and tells the
 * listener. onDraw reads the same buffer to fill the passed points and join them with lines.
 */
package wj.retroaction.app.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A 3x3 gesture lock: the drawn key is the points passed, "0" to "8" in order. With a key set
 * (setKey) a gesture succeeds when it draws that key; without one, when it passes at least
 * setLimitNum points.
 */
public class GestureLockView extends View {

    public interface OnGestureFinishListener {
        void OnGestureFinish(boolean success, String key);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds single-digit indices, so indexOf finds a point and charAt minus '0' recovers it.
     */
    private final StringBuilder drawn = new StringBuilder();
    private OnGestureFinishListener listener;
    private String key;
    /**
     * The minimum number of points when no key is set.
     */
    private int limitNum = 4;

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setOnGestureFinishListener(OnGestureFinishListener listener) {
        this.listener = listener;
    }

    /**
     * The column is point % 3; for example, point 5 is in column 2, so its x is width * 5 / 6.
     */
    private float cx(int point) {
        return getWidth() * (point % 3 * 2 + 1) / 6f;
    }

    /**
     * The row is point / 3; for example, point 5 is in row 1, so its y is height * 3 / 6.
     */
    private float cy(int point) {
        return getHeight() * (point / 3 * 2 + 1) / 6f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each new press starts an empty gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            drawn.setLength(0);
        }
        // The hit radius, min / 8, is larger than the drawn radius, min / 10, so a touch just
        // outside a circle still counts.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        for (int point = 0; point < 9; point++) {
            if (Math.hypot(event.getX() - cx(point), event.getY() - cy(point)) < radius
                    && drawn.indexOf(String.valueOf(point)) < 0) {
                drawn.append(point);
            }
        }
        // A release that passed no point notifies nobody.
        if (event.getAction() == MotionEvent.ACTION_UP && drawn.length() > 0) {
            String gesture = drawn.toString();
            // For example, with key "0124", only exactly "0124" succeeds; with no key and a limit
            // of 4, "012" fails and "0125" succeeds.
            boolean success = key != null ? gesture.equals(key) : gesture.length() >= limitNum;
            // Cleared before the callback, so the next draw shows no path.
            drawn.setLength(0);
            if (listener != null) {
                listener.OnGestureFinish(success, gesture);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        for (int point = 0; point < 9; point++) {
            boolean on = drawn.indexOf(String.valueOf(point)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.RED : Color.WHITE);
            canvas.drawCircle(cx(point), cy(point), radius, paint);
        }
        paint.setColor(Color.RED);
        // The lines follow the order the points were drawn in, using the red set just above and
        // the 6 px stroke width.
        for (int i = 1; i < drawn.length(); i++) {
            int from = drawn.charAt(i - 1) - '0';
            int to = drawn.charAt(i) - '0';
            canvas.drawLine(cx(from), cy(from), cx(to), cy(to), paint);
        }
    }
}
