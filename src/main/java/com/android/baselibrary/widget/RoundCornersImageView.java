/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, with separate
 * horizontal and vertical corner radii set in dp through setRadius. Until setRadius is called both
 * radii are zero, so the corners stay square.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片，横竖两个方向的圆角半径可分别设置
 */
public class RoundCornersImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadiusX;
    private float mRadiusY;

    public RoundCornersImageView(Context context) {
        super(context);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param radiusX horizontal corner radius in dp
     * @param radiusY vertical corner radius in dp
     */
    public void setRadius(int radiusX, int radiusY) {
        // Radii are converted to pixels once here: 8 dp at density 2.0 becomes 16 px.
        float density = getResources().getDisplayMetrics().density;
        mRadiusX = radiusX * density;
        mRadiusY = radiusY * density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so a resize needs no extra step;
        // save and restore keep the clip from reaching anything drawn after this view.
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadiusX, mRadiusY, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
