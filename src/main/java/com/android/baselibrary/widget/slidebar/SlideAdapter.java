package com.android.baselibrary.widget.slidebar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stops of a GBSlideBar: one drawable (may be a state list; the chosen stop is drawn pressed)
 * and one text colour per stop.
 */
public class SlideAdapter {

    private final Resources mResources;
    private final int[] mDrawables;
    private int[] mTextColors;

    public SlideAdapter(Resources resources, int[] drawables) {
        mResources = resources;
        mDrawables = drawables;
    }

    public void setTextColor(int[] colors) {
        mTextColors = colors;
    }

    public int getCount() {
        // A null drawable array means a bar with no stops.
        return mDrawables == null ? 0 : mDrawables.length;
    }

    public Drawable getItem(int position) {
        // position must be below getCount().
        return mResources.getDrawable(mDrawables[position]);
    }

    public int getTextColor(int position) {
        // With no colours, or fewer colours than stops, a stop gets one fixed default colour.
        return mTextColors != null && position < mTextColors.length ? mTextColors[position] : 0xFF333333;
    }
}
