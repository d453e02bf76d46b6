/*
 * Stand-in for crosswall's Android-Coverflow PagerContainer (not served by any registry here): a
 * frame around a ViewPager (its first child in the layout, else one it makes) that lets the pages
 * beside the current one show (no child clipping) and passes touches on them to the pager.
 */
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {
    private ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        if (child instanceof ViewPager) {
            pager = (ViewPager) child;
            pager.setClipChildren(false);
        }
    }

    public ViewPager getViewPager() {
        if (pager == null) {
            pager = new ViewPager(getContext());
            pager.setClipChildren(false);
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewPager p = getViewPager();
        MotionEvent e = MotionEvent.obtain(ev);
        e.offsetLocation(-p.getLeft(), -p.getTop());
        boolean handled = p.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }
}
