package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;

/**
 * The middle column of the area panel (districts or metro lines); see TextLeftAdapter.
 */
public class TextMiddleAdapter extends TextLeftAdapter {

    /**
     * Behaves exactly as TextLeftAdapter; only the type differs.
     */
    public TextMiddleAdapter(Context context, int selectedDrawable, int normalDrawable) {
        super(context, selectedDrawable, normalDrawable);
    }
}
