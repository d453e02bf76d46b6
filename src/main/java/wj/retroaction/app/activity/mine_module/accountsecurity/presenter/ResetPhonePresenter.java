/*
 * Presents phone rebinding: bindPhone sends the new number and captcha through
 * AccountSecurityService via the base presenter's requestDate with a loading-dialog tag. It maps
 * the three callback outcomes onto ResetPhoneView. Success updates UserStorage before telling the
 * view, and failures and network errors become failure tips.
 */
package wj.retroaction.app.activity.mine_module.accountsecurity.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.accountsecurity.retrofit.AccountSecurityService;
import wj.retroaction.app.activity.mine_module.accountsecurity.view.ResetPhoneView;

public class ResetPhonePresenter extends BasePresenter {

    ResetPhoneView mResetPhoneView;
    AccountSecurityService mineService;
    UserStorage mUserStorage;


    /**
     * The parameter order differs from ResetPasswordPresent: service first, then view, then
     * storage.
     */
    @Inject
    public ResetPhonePresenter(AccountSecurityService mineService, ResetPhoneView mineView, UserStorage mUserStorage) {
        mResetPhoneView = mineView;
        this.mineService = mineService;
        this.mUserStorage = mUserStorage;
    }

    public void bindPhone(String newphone, String captcha) {
        requestDate(mineService.bindPhone(newphone, captcha), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // Both storage calls finish before resetSuccess runs. The captured newphone is the
                // number sent in this same request.
                mUserStorage.bindPhone();
                mUserStorage.savePhone(newphone);
                mResetPhoneView.resetSuccess();
            }

            @Override
            public void onFaild(Object obj) {
                // The failure payload must be a BaseBean, or the cast throws ClassCastException.
                BaseBean baseBean = (BaseBean) obj;
                mResetPhoneView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mResetPhoneView.showTopTip(errorMsg, R.mipmap.icon_tipview_failed);
            }
        });
    }


    @Override
    protected BaseView getView() {
        return mResetPhoneView;
    }
}
