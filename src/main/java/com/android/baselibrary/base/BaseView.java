package com.android.baselibrary.base;

/**
 * What every screen offers its presenter: tips, loading, empty and error states.
 */
public interface BaseView {

    /** A short tip at the top of the screen with an icon (R.mipmap.icon_tipview_*). */
    void showTopTip(String msg, int icon);

    void showToast(String msg);

    void showDialogLoading();

    /**
     * Presenters call this after every dialog request, so it must be harmless when nothing is
     * showing.
     */
    void hideDialogLoading();

    void showPageLoading();

    /** Puts the content back in place of a loading, empty or error view. */
    void restoreView();

    void showEmpty();

    void showEmptyView(String msg, int icon);

    void showNetError();

    void showNetError(String msg, int icon);
}
