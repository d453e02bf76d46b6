/*
 * Draws one line of text centred in the view and recolours it from left to right. The text left of
 * a split point uses the change color and the rest uses the origin color. The split moves with
 * setProgress: 0 leaves all the text in the origin color and 1 turns it all. onMeasure sizes the
 * view to the text plus padding, which is why setText requests a layout as well as a redraw.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签文字，按进度（0-1）从左到右由原色变成选中色
 */
public class ColorTrackView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mOriginColor = 0xFF333333;
    private int mChangeColor = 0xFFFF3366;
    private float mProgress;

    public ColorTrackView(Context context) {
        this(context, null);
    }

    public ColorTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 scaled pixels, so the text size follows the user's font scale setting.
        mPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setColors(int originColor, int changeColor) {
        mOriginColor = originColor;
        mChangeColor = changeColor;
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int w = (int) mPaint.measureText(mText) + getPaddingLeft() + getPaddingRight();
        int h = (int) (fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec from the parent override the size the text
        // asks for.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textWidth = mPaint.measureText(mText);
        float x = (getWidth() - textWidth) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifts the baseline so the midpoint between ascent and descent sits at the view's
        // vertical centre.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        // Example: text 100 px wide starting at x = 20 with progress 0.4 gives split = 60.
        float split = x + textWidth * mProgress;
        // The same text is drawn twice, each pass clipped to one side of the split, so the two
        // colors meet exactly at the split.
        drawClipped(canvas, mOriginColor, split, getWidth(), x, y);
        drawClipped(canvas, mChangeColor, 0, split, x, y);
    }

    private void drawClipped(Canvas canvas, int color, float left, float right, float x, float y) {
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        mPaint.setColor(color);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }
}
