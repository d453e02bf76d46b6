/*
 * Badge view that draws a filled pill or dot and, when the unread count is positive, the count
 * centred on it. getText turns the count into the label and both measuring and drawing use it, so
 * setUnreadCount asks for a new layout as well as a redraw.
 */
package com.android.baselibrary.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 红点：有未读数时在红底上显示数字（超过 99 显示 99+），没有数字时是一个小红点
 */
public class MagicRedDotView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mUnreadCount;

    public MagicRedDotView(Context context) {
        this(context, null);
    }

    public MagicRedDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setUnreadCount(int count) {
        // Negative counts are stored as 0, which shows the plain dot.
        mUnreadCount = Math.max(0, count);
        requestLayout();
        invalidate();
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    String getText() {
        if (mUnreadCount <= 0) {
            return "";
        }
        // The cap applies to the label only; getUnreadCount still returns the full count.
        return mUnreadCount > 99 ? "99+" : String.valueOf(mUnreadCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        String text = getText();
        // An 8 dp square dot with no text; with text, 16 dp tall and at least as wide as the text
        // plus 4 dp each side. At density 2.0, "99+" measuring 30 px gives max(32, 46) = 46 px
        // wide.
        int h = (int) ((text.isEmpty() ? 8 : 16) * density);
        int w = text.isEmpty() ? h : Math.max(h, (int) (mPaint.measureText(text) + 8 * density));
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mPaint.setColor(0xFFFF3B30);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        String text = getText();
        if (!text.isEmpty()) {
            mPaint.setColor(0xFFFFFFFF);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the mean of ascent (negative) and descent shifts the baseline so the
            // glyphs' vertical middle lands on the view's centre.
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
