/*
 * Callbacks a screen implements to receive account-security results: novice pack, user info
 * updates and a string UI refresh.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.view;

import com.android.baselibrary.base.BaseView;

public interface AccountSecurityView extends BaseView {
    void getNovicePackSuccessed(Object data);

    void getNovicePackFailed(Object data);

    void setUserInfoSuccess(Object data);

    void setUserInfoFailed();

    void updateUI(String data);

}
