package com.android.businesslibrary.widget.dropdownmenu;

import android.content.Context;

import com.android.businesslibrary.R;

/**
 * The tags of the search page (history and hot searches), drawn as search chips.
 */
public class TagSearchAdapter<T> extends TagAdapter<T> {

    public TagSearchAdapter(Context context) {
        super(context);
    }

    /**
     * This layout must also hold a TextView with id tv_tag, which getView fills.
     */
    @Override
    protected int getItemLayout() {
        return R.layout.item_search_tag;
    }
}
