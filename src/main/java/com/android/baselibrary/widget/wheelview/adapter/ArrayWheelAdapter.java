/*
 * Supplies the texts of a wheel from an array. Each item is shown through toString(), and the
 * adapter also carries a text size and the context for the view that draws them.
 */
package com.android.baselibrary.widget.wheelview.adapter;

import android.content.Context;

/**
 * 滚轮的数据：一组条目，显示为各自的 toString()
 */
public class ArrayWheelAdapter<T> {

    /**
     * Default size in sp.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    private final Context context;
    private final T[] items;
    private int textSize = DEFAULT_TEXT_SIZE;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside the array, or a null item, yields an empty text instead of throwing.
        if (index < 0 || index >= getItemsCount() || items[index] == null) {
            return "";
        }
        return items[index].toString();
    }

    /**
     * @param textSize in sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public Context getContext() {
        return context;
    }
}
