/*
 * Single-method callback that receives the selected position as an int.
 */
package com.android.baselibrary.widget.slidebar;

public interface GBSlideBarListener {
    void onPositionSelected(int position);
}
