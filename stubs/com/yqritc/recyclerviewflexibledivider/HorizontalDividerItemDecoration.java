/*
 * Stand-in for RecyclerView-FlexibleDivider's HorizontalDividerItemDecoration (the library is not
 * served by any registry here): a horizontal line under each item of a vertical list, inset by the
 * MarginProvider's left and right margins.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private final MarginProvider marginProvider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
    }

    @Override
    protected void drawLine(Canvas c, View child, int position, RecyclerView parent, Paint paint, int size) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() + (int) child.getTranslationX();
        int right = child.getRight() + (int) child.getTranslationX();
        if (marginProvider != null) {
            left += marginProvider.dividerLeftMargin(position, parent);
            right -= marginProvider.dividerRightMargin(position, parent);
        }
        float y = child.getBottom() + params.bottomMargin + (int) child.getTranslationY() + size / 2f;
        c.drawLine(left, y, right, y, paint);
    }

    @Override
    protected void setOffset(Rect outRect, int size) {
        outRect.set(0, 0, 0, size);
    }

    /**
     * Only marginProvider can be set here; the library's Builder also offers color, size, drawable
     * and fixed margin setters and a showLastDivider option, which this stub lacks.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        MarginProvider marginProvider;

        public Builder(Context context) {
            super(context);
        }

        public Builder marginProvider(MarginProvider provider) {
            marginProvider = provider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
