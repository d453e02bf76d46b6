/*
 * Adapts SimpleClickListener to long presses only: onItemLongClick forwards the data index to
 * SimpleOnItemLongClick, and the empty onItemClick ignores single taps.
 */
package com.android.baselibrary.recycleradapter.listener;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

/**
 * 列表条目长按：recyclerView.addOnItemTouchListener(new OnItemLongClickListener() {...})
 */
public abstract class OnItemLongClickListener extends SimpleClickListener {

    /**
     * @param position 数据下标（不含头部行）
     */
    public abstract void SimpleOnItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemLongClick(adapter, view, position);
    }
}
