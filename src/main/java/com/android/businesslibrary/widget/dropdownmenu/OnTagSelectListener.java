package com.android.businesslibrary.widget.dropdownmenu;

import java.util.List;

/**
 * tag Item 选择事件
 */
public interface OnTagSelectListener {

    /**
     * @param parent        parent
     * @param selectedList {@link List}<{@link Integer}> selectedList
     * @param index        索引
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int index);
}
