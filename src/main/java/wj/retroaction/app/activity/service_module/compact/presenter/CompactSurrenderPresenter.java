/*
 * Sends a contract surrender request and reports the outcome to the injected
 * ICompactSurrenderView. submitSurrender passes its five strings to
 * CompactService.submitSurrenderService. It hands that call, the "DIALOG_LOADING" tag and a
 * callback to the inherited requestDate. getView returns the same view so the base presenter can
 * reach it.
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
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderView;

public class CompactSurrenderPresenter extends BasePresenter {

    CompactService mCompactService;
    ICompactSurrenderView iCompactSurrenderView;
    UserStorage userStorage;

    @Inject
    CompactSurrenderPresenter(ICompactSurrenderView iCompactSurrenderView, CompactService mCompactService, UserStorage userStorage) {
        this.mCompactService = mCompactService;
        this.iCompactSurrenderView = iCompactSurrenderView;
        this.userStorage = userStorage;
    }

    /**
     * The five values reach the service in the order given with no checks here, so empty or null
     * strings are passed on as they are. Failure calls submitFail and then shows the message with
     * the failed icon. A network error shows only a fixed tip and never calls submitFail.
     */
    public void submitSurrender(String apartment_contract_id, String application_reason_code, String content, String linkman_phone, String rent_date) {
        requestDate(mCompactService.submitSurrenderService(apartment_contract_id, application_reason_code, content, linkman_phone, rent_date), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object result) {
                iCompactSurrenderView.submitSuccess(result);
            }

            @Override
            public void onFaild(Object result) {
                iCompactSurrenderView.submitFail(result);
                // A failure payload that is not a BaseBean makes this cast throw, after submitFail
                // has already been called.
                BaseBean baseBean = (BaseBean)result;
                iCompactSurrenderView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iCompactSurrenderView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }
    @Override
    protected BaseView getView() {
        return iCompactSurrenderView;
    }
}
