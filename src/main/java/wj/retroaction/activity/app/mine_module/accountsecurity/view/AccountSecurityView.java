/*
 * Callbacks a screen implements to receive user-info and novice-pack results, with success
 * payloads typed as plain Object.
 */
package wj.retroaction.activity.app.mine_module.accountsecurity.view;

import com.android.baselibrary.base.BaseView;

public interface AccountSecurityView extends BaseView {
    void setUserInfoSuccess(Object UserInfoBeans);

    void setUserInfoFailed();

    void getNovicePackSuccessed(Object tradeBean);

    void getNovicePackFailed(Object o);
}
