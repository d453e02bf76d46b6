/*
 * Asks the server to send a lease contract PDF to an email address and reports the result to the
 * send-PDF view. sendPDF gives the service call and a callback to the inherited requestDate.
 * Success and server failure pass the raw payload to sendSuccess or sendFail, and a network error
 * only shows a tip.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSendPDFView;

public class CompactSendPDFPresenter extends BasePresenter{

    ICompactSendPDFView iCompactSendPDFView;
    CompactService mCompactService;
    UserStorage userStorage;

    @Inject
    CompactSendPDFPresenter(ICompactSendPDFView iCompactSendPDFView, CompactService mCompactService, UserStorage userStorage) {
        this.iCompactSendPDFView = iCompactSendPDFView;
        this.mCompactService = mCompactService;
        this.userStorage = userStorage;
    }

    public void sendPDF(String apartmentContractId, String email) {

        // The contract id and email are sent as given, with no format or empty check in this
        // class.
        requestDate(mCompactService.sendPDFService(apartmentContractId, email), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                iCompactSendPDFView.sendSuccess(obj);
            }
            @Override
            public void onFaild(Object obj) {
                // No tip is shown here, unlike the renewal and sublet submit presenters; the view
                // gets the payload and must show any message itself.
                iCompactSendPDFView.sendFail(obj);
            }
            @Override
            public void onNetWorkError(String err_msg) {
                // A network error shows a fixed tip and does not call sendFail, so the view's
                // failure handling runs only for server failures.
                iCompactSendPDFView.showTopTip("\u7f51\u7edc\u53bb\u706b\u661f\u4e86", R.mipmap.icon_tipview_failed);
            }
        });
    }

    @Override
    protected BaseView getView() {
        return iCompactSendPDFView;
    }
}
