/*
 * Pull-to-refresh layout that stops intercepting a gesture once it is judged horizontal, so a
 * sideways-scrolling child keeps the touch while vertical drags get the normal SwipeRefreshLayout
 * handling. The start point saved on ACTION_DOWN and the mHorizontalDrag flag carry that decision
 * across the events of one gesture.
 */
package com.android.baselibrary.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 下拉刷新布局：横向滑动（如轮播图）时不拦截，只有竖向下拉才刷新
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Once set, later moves of the same gesture are not judged again; any action other than a move
     * clears it.
     */
    private boolean mHorizontalDrag;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Horizontal only when the sideways distance passes the touch slop and exceeds the
                // vertical one: with a slop of 24, dx 30 and dy 10 gives up the gesture, while dx
                // 20 does not yet.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            default:
                mHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
