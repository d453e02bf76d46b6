/*
 * A FlowTagLayout that also reports each selection, without the position, to an
 * OnMapTagSelectListener.
 */
package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The FlowTagLayout of the map's filter pop-up, whose select listener takes the map layout.
 */
public class FlowTagLayoutMap extends FlowTagLayout {

    private OnMapTagSelectListener mOnMapTagSelectListener;

    public FlowTagLayoutMap(Context context) {
        super(context);
    }

    public FlowTagLayoutMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override, so the inherited listener can still be set as well.
     */
    public void setOnTagSelectListener(OnMapTagSelectListener listener) {
        mOnMapTagSelectListener = listener;
    }

    @Override
    void onSelect(List<Integer> selectedList, int position) {
        // The base listener hears it first, then the map listener.
        super.onSelect(selectedList, position);
        if (mOnMapTagSelectListener != null) {
            mOnMapTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}
