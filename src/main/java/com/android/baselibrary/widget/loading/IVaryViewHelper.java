package com.android.baselibrary.widget.loading;

import android.content.Context;
import android.view.View;

/**
 * 显示不同的View
 */
public interface IVaryViewHelper {
    /**
     * 获取提示框绑定的View
     */
    View getView();

    /**
     * 显示指定的View
     *
     * @param view 需要显示的View
     */
    void showLayout(View view);

    /**
     * 加载显示的布局
     */
    View inflate(int layoutId);

    /**
     * 恢复原始View
     */
    void restoreView();

    /**
     * 获取当前提示框的View
     */
    View getCurrentLayout();

    /**
     * 获取当前VaryViewHelper的上下文
     */
    Context getContext();
}
