/*
 * Wraps one row's root View and caches its children by id, so each id is found with findViewById
 * once while the lookup succeeds. The setters fetch through getView and return the holder, which
 * lets calls chain.
 */
package com.android.baselibrary.recycleradapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表条目的 ViewHolder：按 id 缓存子 View，提供可链式调用的常用设置方法
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * 条目的根 View
     */
    public View convertView;

    /**
     * Only successful lookups are stored, so a missing id is searched again on every call.
     */
    private final SparseArray<View> views = new SparseArray<View>();

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 按 id 找子 View，找到后缓存；找不到时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // The cast is unchecked: asking for the wrong View type fails with ClassCastException
        // where the caller assigns it.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // A missing id gives null here, and the next call throws NullPointerException; the other
        // setters behave the same.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * true 显示，false 隐藏（GONE，不占位）
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        return setVisible(viewId, visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 直接给出 View.VISIBLE / INVISIBLE / GONE
     */
    public BaseViewHolder setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
