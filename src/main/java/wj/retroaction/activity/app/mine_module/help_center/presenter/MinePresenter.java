/*
 * Presenter for the help-center feedback screen: each method passes a HelpCenterService observable
 * to the inherited requestDate along with a callback, and the callback reports the result to the
 * injected HelpCenterView. submitSuggest posts a feedback form, and on any failure it shows a
 * message and calls setEnableRight. geSuggestType loads the suggestion type labels with the
 * DIALOG_LOADING key and reports any failure through getSuggestFailed. getView hands that same
 * view to the base class.
 */
package wj.retroaction.activity.app.mine_module.help_center.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.activity.app.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.activity.app.mine_module.help_center.view.HelpCenterView;

public class MinePresenter extends BasePresenter {
    HelpCenterService mineService;
    HelpCenterView mMineView;
    UserStorage userStorage;

    @Inject
    public MinePresenter(HelpCenterService mineService, HelpCenterView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    public void submitSuggest(SubmitBean submitBean) {
        // This call passes null where geSuggestType passes DIALOG_LOADING, so the submit request
        // is issued without that loading-dialog key.
        requestDate(mineService.submitSuggest(submitBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mMineView.setUserInfoSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                // The failure payload is cast to BaseBean. When it is null or its message is
                // empty, the generic error text is shown instead, and setEnableRight runs in both
                // cases.
                BaseBean baseBean = (BaseBean) obj;
                mMineView.showToast((baseBean != null && !TextUtils.isEmpty(baseBean.getMsg())) ? baseBean.getMsg() : "对不起，出错了");
                mMineView.setEnableRight();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is checked when the failure happens, to choose between the
                // no-network text and the generic error text; errorMsg itself is never shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showToast("网络去火星了");
                } else {
                    mMineView.showToast("对不起，出错了");
                }
                mMineView.setEnableRight();
            }
        });
    }


    public void geSuggestType() {
        requestDate(mineService.getSuggestTypeService(), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mMineView.getSuggestSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                mMineView.getSuggestFailed();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mMineView.getSuggestFailed();
            }
        });

    }


    @Override
    protected BaseView getView() {
        return mMineView;
    }
}
