/*
 * Progress is kept in two doubles that the setters hold in order, with low never above high and
 * both within 0 to 100. A touch's x is mapped to progress by toProgress. ACTION_DOWN picks the
 * thumb to drive, and each ACTION_MOVE sets that thumb and reports both values. onDraw places the
 * thumbs using the same radius-inset width, so what is drawn matches where a touch lands.
 */
package com.android.businesslibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs over 0 to 100: dragging moves the nearer thumb, and the listener
 * hears the low and high values while it moves, with onProgressBefore and onProgressAfter around
 * each drag.
 */
public class SeekBarPressure extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(SeekBarPressure seekBar, double progressLow, double progressHigh);

        void onProgressBefore();

        void onProgressAfter();
    }

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progressLow = 0;
    private double progressHigh = 100;
    private boolean draggingLow;
    private OnSeekBarChangeListener listener;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.parseColor("#DDDDDD"));
        line.setStrokeWidth(6);
        thumb.setColor(Color.parseColor("#FF6633"));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamped to 0 through progressHigh: with high at 80, setProgressLow(120) gives 80. To raise
     * both thumbs past the current high, set high first.
     */
    public void setProgressLow(double progressLow) {
        this.progressLow = clamp(progressLow, 0, progressHigh);
        invalidate();
    }

    public void setProgressHigh(double progressHigh) {
        // Clamped to progressLow through 100: with low at 30, setProgressHigh(10) gives 30.
        this.progressHigh = clamp(progressHigh, progressLow, 100);
        invalidate();
    }

    public double getProgressLow() {
        return progressLow;
    }

    public double getProgressHigh() {
        return progressHigh;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private float radius() {
        // The thumb radius is a third of the view's height, but at least 8 pixels. A view 60 high
        // gives 20.
        return Math.max(8, getHeight() / 3f);
    }

    private double toProgress(float x) {
        // The track runs between the two thumb insets. With width 240 and radius 20 the track is
        // 200, so x 120 maps to (120 - 20) * 100 / 200 = 50. A view no wider than two radii maps
        // every x to 0.
        float width = getWidth() - 2 * radius();
        return width <= 0 ? 0 : clamp((x - radius()) * 100 / width, 0, 100);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double progress = toProgress(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With the thumbs apart, the nearer one is dragged, and a tie goes to low. When
                // the thumbs coincide, a touch left of them takes low, and so does any touch when
                // both sit at 100, since high cannot move right. Otherwise high is taken, so
                // stacked thumbs can still be pulled apart.
                draggingLow = progressLow == progressHigh
                        ? progress < progressLow || progressHigh >= 100
                        : Math.abs(progress - progressLow) <= Math.abs(progress - progressHigh);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // Returning true on down claims the gesture, so the move and up events that follow
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) {
                    // The setters clamp, so dragging past the other thumb stops at it rather than
                    // swapping thumbs.
                    setProgressLow(progress);
                } else {
                    setProgressHigh(progress);
                }
                if (listener != null) {
                    listener.onProgressChanged(this, progressLow, progressHigh);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel ends a drag just as up does, so a cancelled drag still gets its
            // onProgressAfter.
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onProgressAfter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getHeight() / 2f;
        float width = getWidth() - 2 * r;
        canvas.drawLine(r, y, getWidth() - r, y, line);
        // Uses the same inset and width as toProgress, so each thumb is drawn where a touch would
        // set it.
        canvas.drawCircle(r + (float) (width * progressLow / 100), y, r, thumb);
        canvas.drawCircle(r + (float) (width * progressHigh / 100), y, r, thumb);
    }
}
