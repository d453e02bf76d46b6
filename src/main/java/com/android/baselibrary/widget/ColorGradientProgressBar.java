/*
 * Draws a horizontal progress bar for values 0 to 100. A light grey rounded track covers the whole
 * view. When progress is above zero, a rounded bar from the left edge is drawn over it, filled
 * with a left-to-right gradient of the chosen colors. The setters only store a value and
 * invalidate, and onDraw reads the current fields on every pass.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条（0-100），已完成部分用渐变色填充
 */
public class ColorGradientProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int[] mColors = {0xFF53C3FF, 0xFF8AEAFF};
    private int mProgress;

    public ColorGradientProgressBar(Context context) {
        super(context);
    }

    public ColorGradientProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            // A single color is doubled because LinearGradient needs at least two colors; a null
            // or empty array leaves the current colors as they are.
            mColors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 is stored as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mPaint.setShader(null);
        mPaint.setColor(0xFFEEEEEE);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        if (mProgress > 0) {
            // Example: a width of 200 px and progress 30 give right = 60, so the gradient spans
            // only the filled part and its last color sits at the bar's tip.
            float right = getWidth() * mProgress / 100f;
            mPaint.setShader(new LinearGradient(0, 0, right, 0, mColors, null, Shader.TileMode.CLAMP));
            mRect.set(0, 0, right, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
