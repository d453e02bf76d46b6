/*
 * Fetches the housekeeper list through HousekeeperService and reports the outcome to
 * IHousekeeperView, which getView also hands to BasePresenter. getHousekeeper passes the service's
 * Observable, a "PAGE_LOADING" tag and a callback to the inherited requestDate. Success forwards
 * the result, a server failure chooses between contract and an error screen, and a network failure
 * chooses an error screen by connectivity.
 */
package wj.retroaction.activity.app.service_module.housekeeper.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.activity.app.service_module.housekeeper.view.IHousekeeperView;
import wj.retroaction.activity.app.servicemodule.R;

public class HousekeeperPresenter extends BasePresenter {

    private IHousekeeperView mIHousekeeperView;
    private HousekeeperService mHousekeeperService;

    @Inject
    public HousekeeperPresenter(IHousekeeperView mIHousekeeperView, HousekeeperService housekeeperService) {
        this.mIHousekeeperView = mIHousekeeperView;
        this.mHousekeeperService = housekeeperService;
    }

    @Override
    protected BaseView getView() {
        return mIHousekeeperView;
    }

    /**
     * 管家列表
     */
    public void getHousekeeper(){
        // Each call builds a new Observable with a fresh parameter map.
        requestDate(mHousekeeperService.getHousekeeperListService(),"PAGE_LOADING",new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mIHousekeeperView.getHousekeeperListSuccess(o);
            }

            @Override
            public void onFaild(Object o) {
                mIHousekeeperView.getHousekeeperListFailed(o);
                // The failed-list callback runs before this cast, so the view hears of every
                // failure. Only a BaseBean code of 200800 goes to contract; anything else,
                // including a null bean, shows the server message or the fallback text with the
                // system-error icon.
                BaseBean baseBean =(BaseBean)o;

                if (baseBean != null && 200800 == baseBean.getCode()) {
                    mIHousekeeperView.contract(o);
                } else {
                    mIHousekeeperView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // With no connection, the view's no-argument showNetError is used; with a
                // connection, the same fallback text and icon as a server failure are shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIHousekeeperView.showNetError();
                } else {
                    mIHousekeeperView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }

            }
        });
    }

}
