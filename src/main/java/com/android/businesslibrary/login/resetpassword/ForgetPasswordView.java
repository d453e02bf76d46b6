package com.android.businesslibrary.login.resetpassword;

import com.android.baselibrary.base.BaseView;

/**
 * The reset-password screen as its presenter sees it: startResetRequest disables the submit
 * button, resetFailed enables it again, resetSuccess closes the screen.
 */
public interface ForgetPasswordView extends BaseView {
    /**
     * Every startResetRequest must be followed by resetSuccess or resetFailed, or the submit
     * button stays disabled.
     */
    void startResetRequest();

    void resetSuccess();

    void resetFailed();
}
