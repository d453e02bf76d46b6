package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;

/**
 * The right column of the area panel (circles or stations); see TextLeftAdapter.
 */
public class TextRightAdapter extends TextLeftAdapter {

    /**
     * Adds nothing to TextLeftAdapter; only the type differs.
     */
    public TextRightAdapter(Context context, int selectedDrawable, int normalDrawable) {
        super(context, selectedDrawable, normalDrawable);
    }
}
