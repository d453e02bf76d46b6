/*
 * Image view that clips itself to a circle by default and to a rounded rectangle once setRectAdius
 * has been called; the radius field starts at -1 to mark circle mode.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形图片；设了圆角半径后改为圆角矩形
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRectRadius = -1;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param radius corner radius in dp
     */
    public void setRectAdius(float radius) {
        // Stored in pixels; 0 gives square corners rather than a circle because onDraw checks for
        // >= 0, while a negative input brings circle mode back.
        mRectRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        if (mRectRadius >= 0) {
            mPath.addRoundRect(mRect, mRectRadius, mRectRadius, Path.Direction.CW);
        } else {
            // Circle centred in the view with half the shorter side as radius: a 200 x 120 view
            // gets radius 60 at (100, 60), and the parts outside it are cut off.
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
