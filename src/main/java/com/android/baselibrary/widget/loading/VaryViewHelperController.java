/*
 * Page-state switcher that inflates a fresh loading, empty or error layout on each call, fills in
 * the optional message, picture and reload action, and hands it to the helper to take the content
 * view's place. restore swaps the content back, and isShowingContent checks which view the helper
 * last showed.
 */
package com.android.baselibrary.widget.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.baselibrary.R;

/**
 * 页面状态：加载中、空数据、出错（可点击重新加载），以及恢复原内容。
 */
public class VaryViewHelperController {

    private final IVaryViewHelper helper;

    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    public void showLoading(String msg) {
        View layout = helper.inflate(R.layout.widget_vary_loading);
        // An empty or null message keeps the text from the layout file.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) layout.findViewById(R.id.vary_loading_msg)).setText(msg);
        }
        helper.showLayout(layout);
    }

    /**
     * @param imgRes the picture above the message, or 0 for the default one
     */
    public void showEmpty(String msg, int imgRes) {
        View layout = helper.inflate(R.layout.widget_vary_empty);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) layout.findViewById(R.id.vary_empty_msg)).setText(msg);
        }
        if (imgRes != 0) {
            ((ImageView) layout.findViewById(R.id.vary_empty_img)).setImageResource(imgRes);
        }
        helper.showLayout(layout);
    }

    /**
     * @param onReload runs when the reload button is tapped; null hides the button
     */
    public void showError(String msg, int imgRes, View.OnClickListener onReload) {
        View layout = helper.inflate(R.layout.widget_vary_error);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) layout.findViewById(R.id.vary_error_msg)).setText(msg);
        }
        if (imgRes != 0) {
            ((ImageView) layout.findViewById(R.id.vary_error_img)).setImageResource(imgRes);
        }
        // The reload view is looked up in both branches, so every error layout must contain it.
        View reload = layout.findViewById(R.id.vary_error_reload);
        if (onReload != null) {
            reload.setOnClickListener(onReload);
        } else {
            reload.setVisibility(View.GONE);
        }
        helper.showLayout(layout);
    }

    public void showNetworkError(View.OnClickListener onReload) {
        // Passing 0 keeps the error layout's default picture.
        showError(helper.getContext().getString(R.string.base_widget_net_error), 0, onReload);
    }

    public void restore() {
        helper.restoreView();
    }

    public boolean isShowingContent() {
        // With VaryViewHelper the current layout is null until the first swap, so a page that has
        // shown no state yet counts as showing content, as it does after restore.
        return helper.getCurrentLayout() == null || helper.getCurrentLayout() == helper.getView();
    }
}
