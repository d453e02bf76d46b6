/*
 * Keeps the display state of one screen: the tip view, an optional loading helper around the
 * target view, the reload listener and a lazily made waiting dialog. Each BaseView call uses the
 * richest form it can and falls back when a part is missing. Page states need the helper, and tips
 * need the tip view, else they become toasts.
 */
package com.android.baselibrary.base;

import android.content.Context;
import android.view.View;

import com.android.baselibrary.AppCommon;
import com.android.baselibrary.widget.TipTextView;
import com.android.baselibrary.widget.loading.VaryViewHelperController;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * The BaseView states of one screen (activity or fragment): the top tip, the waiting wheel and the
 * loading, empty and error states of its target view. Without a target view, empty and error show
 * as a toast or tip.
 */
final class ScreenStates {

    private final Context mContext;
    private final TipTextView mTipView;
    private final VaryViewHelperController mVaryViewHelper;
    private final View.OnClickListener mReload;
    private KProgressHUD mLoadingDialog;

    ScreenStates(Context context, TipTextView tipView, View target, View.OnClickListener reload) {
        mContext = context;
        mTipView = tipView;
        // No target means no helper, so page loading and restore then do nothing.
        mVaryViewHelper = target == null ? null : new VaryViewHelperController(target);
        mReload = reload;
    }

    void showTopTip(String msg, int icon) {
        if (mTipView == null) {
            ToastUtil.showToast(msg, icon);
            return;
        }
        mTipView.setText(msg);
        mTipView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        mTipView.showTips();
    }

    void showDialogLoading() {
        // The dialog is made once and reused; the isShowing check stops a second show on repeated
        // calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = AppCommon.createDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    void hideDialogLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    void showPageLoading() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showLoading(null);
        }
    }

    void restoreView() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.restore();
        }
    }

    void showEmptyView(String msg, int icon) {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showEmpty(msg, icon);
        } else if (msg != null) {
            ToastUtil.showToast(msg);
        }
    }

    void showNetError() {
        if (mVaryViewHelper != null) {
            mVaryViewHelper.showNetworkError(mReload);
        } else {
            ToastUtil.showToast("网络去火星了");
        }
    }

    void showNetError(String msg, int icon) {
        if (mVaryViewHelper != null) {
            // The reload listener makes a tap on the error view call back into the screen.
            mVaryViewHelper.showError(msg, icon, mReload);
        } else {
            // Falls back to the tip, which itself becomes a toast with the icon when there is no
            // tip view.
            showTopTip(msg, icon);
        }
    }
}
