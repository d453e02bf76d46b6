package com.android.businesslibrary.widget.dropdownmenu;

import java.util.List;

/**
 * tag Item 选择事件
 */
public interface OnTagSelectListenerMap {

    /**
     * @param parent        parent
     * @param selectedList {@link List}<{@link Integer}> selectedList
     */
    void onItemSelect(FlowTagLayoutMap parent, List<Integer> selectedList);
}
