/*
 * Draws evenly spaced stops on a horizontal line, with the SlideAdapter's drawable at each stop.
 * The selected stop is drawn twice as large, in the pressed and selected state. Every touch event
 * moves the selection to the nearest stop and redraws. The listener is told only when the gesture
 * ends with up or cancel.
 */
package com.android.baselibrary.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分档滑块：一条横线上均匀分布若干档位，点击或拖动后停在最近的一档并通知监听
 */
public class GBSlideBar extends View {

    private static final int[] STATE_SELECTED = {android.R.attr.state_pressed, android.R.attr.state_selected};
    private static final int[] STATE_NORMAL = {};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SlideAdapter mAdapter;
    private GBSlideBarListener mListener;
    private int mPosition;

    public GBSlideBar(Context context) {
        this(context, null);
    }

    public GBSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(SlideAdapter adapter) {
        mAdapter = adapter;
        invalidate();
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    public int getPosition() {
        return mPosition;
    }

    public void setOnGbSlideBarListener(GBSlideBarListener listener) {
        mListener = listener;
    }

    /**
     * Stops stay half the view height from each edge, which is exactly the selected drawable's
     * radius. Example: width 300, height 40 and 3 stops give a margin of 20 and x values of 20,
     * 150 and 280. A single stop sits in the centre.
     */
    private float stopX(int index, int count) {
        float margin = getHeight() / 2f;
        return count <= 1 ? getWidth() / 2f : margin + (getWidth() - 2 * margin) * index / (count - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return;
        }
        float cy = getHeight() / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(stopX(0, count), cy, stopX(count - 1, count), cy, mPaint);
        int radius = getHeight() / 4;
        for (int i = 0; i < count; i++) {
            // mutate keeps the state change on this drawable from reaching other drawables that
            // share its constant state.
            Drawable drawable = mAdapter.getItem(i).mutate();
            int r = i == mPosition ? radius * 2 : radius;
            int cx = (int) stopX(i, count);
            drawable.setState(i == mPosition ? STATE_SELECTED : STATE_NORMAL);
            drawable.setBounds(cx - r, (int) cy - r, cx + r, (int) cy + r);
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return false;
        }
        int nearest = 0;
        // The comparison is strict, so a tie keeps the lower index.
        for (int i = 1; i < count; i++) {
            if (Math.abs(event.getX() - stopX(i, count)) < Math.abs(event.getX() - stopX(nearest, count))) {
                nearest = i;
            }
        }
        mPosition = nearest;
        invalidate();
        // Down and move only update the drawing; up and cancel also report the final stop.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && mListener != null) {
            mListener.onPositionSelected(nearest);
        }
        return true;
    }
}
