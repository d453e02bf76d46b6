/*
 * Checks whether a house is online and reports the outcome to the injected ICompactSuccessView.
 * checkIsOnline asks CompactService for a check on one house id and hands that call, the
 * "DIALOG_LOADING" tag and a callback to the inherited requestDate. Each callback branch then
 * talks only to the view, and getView returns the same view to the base presenter.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSuccessView;

public class CompactSuccessPresenter extends BasePresenter {

    CompactService compactService;
    UserStorage userStorage;
    ICompactSuccessView mICompactSuccessView;

    @Inject
    CompactSuccessPresenter(ICompactSuccessView mICompactSuccessView, CompactService compactService, UserStorage userStorage) {
        this.mICompactSuccessView = mICompactSuccessView;
        this.compactService = compactService;
        this.userStorage = userStorage;
    }

    /**
     * Success passes the raw result to checkOnlineSuccess untouched. Failure first calls
     * checkOnlineFail, then shows the message as a top tip with the warning icon. A network error
     * shows only a fixed tip: it skips checkOnlineFail and drops errorMsg.
     */
    public void checkIsOnline(String houseID) {
        requestDate(compactService.check_whether_the_housing(houseID), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                mICompactSuccessView.checkOnlineSuccess(result);
            }

            @Override
            public void onFaild(Object result) {
                mICompactSuccessView.checkOnlineFail(result);
                // The failure payload must be a BaseBean or this cast throws, and by then
                // checkOnlineFail has already run.
                BaseBean baseBean = (BaseBean)result;
                mICompactSuccessView.showTopTip(baseBean.getMsg(), R.mipmap.icon_warning);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mICompactSuccessView.showTopTip("网络去火星了", R.mipmap.icon_warning);
            }
        });

    }

    @Override
    protected BaseView getView() {
        return mICompactSuccessView;
    }
}
