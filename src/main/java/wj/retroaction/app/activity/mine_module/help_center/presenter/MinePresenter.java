/*
 * Drives the help-center feedback screen by turning HelpCenterService Observables into calls on
 * HelpCenterView. One path loads the suggestion types and the other submits a suggestion. Each
 * method hands its Observable and a callback to the inherited requestDate, and the callback
 * reports success, server failure or network error back to the view. The service, view and storage
 * arrive through the injected constructor. getView gives the base class the same view instance the
 * callbacks use.
 */
package wj.retroaction.app.activity.mine_module.help_center.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.help_center.bean.SubmitBean;
import wj.retroaction.app.activity.mine_module.help_center.retrofit.HelpCenterService;
import wj.retroaction.app.activity.mine_module.help_center.view.HelpCenterView;

public class MinePresenter extends BasePresenter {

    @Inject
    public MinePresenter(HelpCenterService mineService, HelpCenterView mineView, UserStorage userStorage) {
        this.mineService = mineService;
        mMineView = mineView;
        this.userStorage = userStorage;
    }

    HelpCenterService mineService;
    HelpCenterView mMineView;
    UserStorage userStorage;

    /**
     * Passes null as the loading key, unlike geSuggestType. Both failure paths show a tip and then
     * call setEnableRight, while success only forwards the response object to setUserInfoSuccess.
     */
    public void submitSuggest(SubmitBean submitBean) {
        requestDate(mineService.submitSuggest(submitBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                mMineView.setUserInfoSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // The failure object is cast to BaseBean. Its own message is shown when non-null
                // and non-empty; otherwise, for a null bean or an empty msg, a fixed generic error
                // text is used.
                String msg = baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了";
                mMineView.showTopTip(msg, R.mipmap.icon_tipview_failed);
                mMineView.setEnableRight();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Checks connectivity when the error arrives and picks one of two tip texts: one
                // when the device is offline, the generic error text otherwise.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mMineView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    mMineView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
                mMineView.setEnableRight();
            }
        });
    }

    public void geSuggestType() {
        // Passes "DIALOG_LOADING" as the loading key. A server failure and a network error both
        // end in the same getSuggestFailed call, with no message passed on.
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
