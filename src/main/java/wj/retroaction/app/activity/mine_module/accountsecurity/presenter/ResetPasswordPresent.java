package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPasswordView;

/**
 * Presenter for changing the password. It holds the view, the service and the user storage, all
 * supplied by injection.
 */
public class ResetPasswordPresent extends BasePresenter {

    ResetPasswordView mSetPasswordView;
    AccountSecurityService mineService;
    UserStorage mUserStorage;

    @Inject
    ResetPasswordPresent(ResetPasswordView mResetPasswordView, AccountSecurityService mineService,
            UserStorage mUserStorage) {
        mSetPasswordView = mResetPasswordView;
        this.mineService = mineService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * Sends the old and new password to the server. Only a successful reply has any effect.
     */
    public void reSetPassword(String oldPasswod, String newPassword) {
        requestDateNew(mineService.setPassword(oldPasswod, newPassword), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The stored password state is updated before the view is told, so the success
                // screen sees the new state.
                mUserStorage.savePassword();
                mSetPasswordView.resetSuccess();

            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });

    }


    /**
     * The base presenter gets its view from here.
     */
    @Override
    protected BaseView getView() {
        return mSetPasswordView;
    }
}
