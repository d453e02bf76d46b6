/*
 * Callbacks for the password-change screen on success or failure.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.view;

import com.android.baselibrary.base.BaseView;

public interface ResetPasswordView extends BaseView {

    void resetSuccess();

    void resetFailed();
}
