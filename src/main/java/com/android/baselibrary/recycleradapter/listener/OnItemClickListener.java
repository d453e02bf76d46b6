/*
 * Adapts SimpleClickListener to taps only: onItemClick forwards the data index to
 * SimpleOnItemClick, and the empty onItemLongClick ignores long presses.
 */
package com.android.baselibrary.recycleradapter.listener;

import android.view.View;

import com.android.baselibrary.recycleradapter.BaseQuickAdapter;

/**
 * 列表条目点击：recyclerView.addOnItemTouchListener(new OnItemClickListener() {...})
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    /**
     * @param position 数据下标（不含头部行）
     */
    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimpleOnItemClick(adapter, view, position);
    }

    @Override
    void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
