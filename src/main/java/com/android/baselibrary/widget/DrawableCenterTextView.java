package com.android.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 左边或右边图标和文字作为一个整体水平居中
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        // Only a left or right icon counts; with both, the left one wins and the right is left out
        // of the width.
        Drawable drawable = drawables[0] != null ? drawables[0] : drawables[2];
        if (drawable != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Half the space left over in the content area; negative when the text and icon are
            // wider than it.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2;
            // Laid out from the left edge (left icon, gravity left) it moves right; laid out from the
            // right edge (right icon, gravity right) it moves left.
            canvas.translate(drawables[0] != null ? offset : -offset, 0);
        }
        super.onDraw(canvas);
    }
}
