/*
 * Stand-in for RecyclerView-FlexibleDivider's FlexibleDividerDecoration (the library is not served
 * by any registry here): an item decoration that leaves room for and draws a line after each item but
 * the last, with the paint the PaintProvider gives for that item (its stroke width is the line's
 * thickness), skipping the items the VisibilityProvider hides.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    private final PaintProvider paintProvider;
    private final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        if (builder.paintProvider != null) {
            paintProvider = builder.paintProvider;
        } else {
            final Paint paint = new Paint();
            paint.setColor(Color.LTGRAY);
            // The default is a light gray line, one pixel per dp and at least one. The library's
            // default is the theme's list divider drawable.
            paint.setStrokeWidth(Math.max(1, builder.context.getResources().getDisplayMetrics().density));
            paintProvider = new PaintProvider() {
                @Override
                public Paint dividerPaint(int position, RecyclerView parent) {
                    return paint;
                }
            };
        }
        visibilityProvider = builder.visibilityProvider;
    }

    /** The line's start and end along the item and its place across the gap after it. */
    protected abstract void drawLine(Canvas c, View child, int position, RecyclerView parent, Paint paint, int size);

    /** Sets the gap after the item to size. */
    protected abstract void setOffset(Rect outRect, int size);

    private boolean hidden(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The last item never gets a divider. The library's builder can turn one on with
        // showLastDivider; this one cannot.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return true;
        }
        return visibilityProvider != null && visibilityProvider.shouldHideDivider(position, parent);
    }

    private static int size(Paint paint) {
        return Math.max(1, (int) Math.ceil(paint.getStrokeWidth()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hidden(position, parent)) {
                continue;
            }
            Paint paint = paintProvider.dividerPaint(position, parent);
            drawLine(c, child, position, parent, paint, size(paint));
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hidden(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setOffset(outRect, size(paintProvider.dividerPaint(position, parent)));
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        final Context context;
        PaintProvider paintProvider;
        VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public T paintProvider(PaintProvider provider) {
            paintProvider = provider;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }
    }
}
