/*
 * Callback that reports whether the item at a position starts out selected.
 */
package com.android.businesslibrary.widget.dropdownmenu;

/**
 * init选中状态
 */
public interface OnInitSelectedPosition {

    public boolean isSelectedPosition(int position);

}
