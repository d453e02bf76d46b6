/*
 * Both touch entry points are gated on one flag. While the flag is false the pager neither
 * intercepts nor handles touches, so child views still get them and swipes never turn a page.
 */
package com.android.businesslibrary.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose pages can be turned by swiping or not (not by default); setCurrentItem always
 * works.
 */
public class ControlScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays off until setScrollable(true).
     */
    private boolean scrollable;

    public ControlScrollViewPager(Context context) {
        super(context);
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
