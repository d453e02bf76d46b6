/*
 * Callback for a click on one item inside a FlowTagLayoutMap.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.view.View;

/**
 * tag Item 点击事件
 */
public interface OnMapTagClickListener {
    void onItemClick(FlowTagLayoutMap parent, View view, int position);
}
