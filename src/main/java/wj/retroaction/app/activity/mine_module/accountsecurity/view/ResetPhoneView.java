/*
 * Callbacks for the phone-rebinding screen on success or failure.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.view;

import com.android.baselibrary.base.BaseView;

public interface ResetPhoneView extends BaseView {

    void resetSuccess();

    void resetFailed();
}
