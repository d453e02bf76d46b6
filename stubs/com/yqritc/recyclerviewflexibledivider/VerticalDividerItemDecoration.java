/*
 * Stand-in for RecyclerView-FlexibleDivider's VerticalDividerItemDecoration (the library is not
 * served by any registry here): a vertical line right of each item of a horizontal list.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void drawLine(Canvas c, View child, int position, RecyclerView parent, Paint paint, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() + (int) child.getTranslationY();
        int bottom = child.getBottom() + (int) child.getTranslationY();
        float x = child.getRight() + params.rightMargin + (int) child.getTranslationX() + size / 2f;
        c.drawLine(x, top, x, bottom, paint);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    /**
     * This Builder offers no margin or marginProvider setters, unlike the library's, whose
     * vertical dividers can be inset at top and bottom.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
