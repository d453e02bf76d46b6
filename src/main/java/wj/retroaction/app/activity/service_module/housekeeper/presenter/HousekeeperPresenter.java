/*
 * Loads the housekeeper list through HousekeeperService and sends each outcome of requestDate to
 * the IHousekeeperView. A success goes straight to getHousekeeperListSuccess. A server failure
 * always reaches getHousekeeperListFailed first; the code then either starts the signing flow or
 * shows an error screen. A network error shows the offline screen or a generic error, depending on
 * current connectivity. getView hands the same view to BasePresenter.
 */
package wj.retroaction.app.activity.service_module.housekeeper.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.housekeeper.retrofit.HousekeeperService;
import wj.retroaction.app.activity.service_module.housekeeper.view.IHousekeeperView;

public class HousekeeperPresenter extends BasePresenter {

    private IHousekeeperView mIHousekeeperView;
    private HousekeeperService mHousekeeperService;

    @Inject
    public HousekeeperPresenter(IHousekeeperView iHousekeeperView, HousekeeperService housekeeperService) {
        this.mIHousekeeperView = iHousekeeperView;
        this.mHousekeeperService = housekeeperService;
    }

    public void getHousekeeper() {
        requestDate(mHousekeeperService.getHousekeeperListService(),"PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mIHousekeeperView.getHousekeeperListSuccess(o);
            }

            @Override
            public void onFaild(Object o) {
                mIHousekeeperView.getHousekeeperListFailed(o);
                BaseBean baseBean = (BaseBean) o;
                // Code 200800 takes the signing path instead of the error screen, but
                // getHousekeeperListFailed has already been called in both cases.
                if (200800 == baseBean.getCode()){
                    //需签约  执行签约的操作
                    mIHousekeeperView.contract(o);
                }else{
                    // Falls back to the fixed message and the system-error icon when the bean's
                    // message is empty.
                    mIHousekeeperView.showNetError( (baseBean == null || TextUtils.isEmpty(baseBean.getMsg()))?"对不起，出错了" : baseBean.getMsg(), R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onNetWorkError(String code) {
                // The device's connectivity decides the screen: with no connection the view's
                // default offline screen is shown, otherwise a generic error with the system-error
                // icon.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    mIHousekeeperView.showNetError();
                }else{
                    mIHousekeeperView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }
        });
    }

    @Override
    protected BaseView getView() {
        return mIHousekeeperView;
    }
}
