/*
 * Phone-binding result callbacks. ResetPhonePresenter calls resetSuccess after a successful bind.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.view;

import com.android.baselibrary.base.BaseView;

public interface ResetPhoneView extends BaseView {

    void resetSuccess();

    void resetFailed();
}
