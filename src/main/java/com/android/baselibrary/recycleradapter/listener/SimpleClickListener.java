/*
 * Watches touches passing through a RecyclerView without consuming them and feeds them to a
 * GestureDetectorCompat. Single taps and long presses are resolved to the child View under the
 * finger, mapped to a data index, and handed to the subclass hooks. The detector and the
 * RecyclerView it reads are shared state, rebuilt whenever a different RecyclerView is seen.
 */
package com.android.baselibrary.recycleradapter.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

/**
 * 列表条目点击、长按的识别（加到 RecyclerView.addOnItemTouchListener）：只对 BaseQuickAdapter 的数据条目生效，
 * 头部、尾部、加载行不算；回调里的 position 是数据下标（已减去头部行）
 */
abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView mRecyclerView;

    abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Binds on first use, or when attached to another list, so the gesture callbacks query the
        // list whose events they receive.
        if (mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new ItemGestureListener());
        }
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves each event to the list and its children, so scrolling and child
        // clicks still work.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            int position = dataPosition(child);
            if (position >= 0) {
                onItemClick((BaseQuickAdapter) mRecyclerView.getAdapter(), child, position);
            }
            // The tap is reported but not claimed.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            int position = dataPosition(child);
            if (position >= 0) {
                onItemLongClick((BaseQuickAdapter) mRecyclerView.getAdapter(), child, position);
            }
        }
    }

    /**
     * child 对应的数据下标；不是 BaseQuickAdapter 的数据条目时为 -1
     */
    private int dataPosition(View child) {
        if (child == null || !(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return -1;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) mRecyclerView.getAdapter();
        // Example: with a header row, the child at adapter position 3 is data index 2; NO_POSITION
        // (-1) minus the header count is negative and is rejected.
        int position = mRecyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
        // Indexes at or past the data size belong to the loading or footer rows.
        return position >= 0 && position < adapter.getData().size() ? position : -1;
    }
}
