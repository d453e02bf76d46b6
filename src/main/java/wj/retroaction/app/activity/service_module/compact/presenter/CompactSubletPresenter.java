/*
 * Fetches the list of reasons for a given type and gives it to the reason-selection view.
 * getSurrenderReason sends the request through the inherited requestDateNew with the
 * "PAGE_LOADING" tag. On success the list is unwrapped from CompactSelectReasonBean. A server
 * failure and a network error both go to getReasonFail, the first with the payload object and the
 * second with the error text.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import java.util.List;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSurrenderReasonView;

public class CompactSubletPresenter extends BasePresenter {

    CompactService mCompactService;
    ICompactSurrenderReasonView iCompactSurrenderReasonView;
    UserStorage userStorage;

    /**
     * Dagger calls this through CompactSubletPresenter_Factory, passing the view, service and
     * storage in this parameter order.
     */
    @Inject
    CompactSubletPresenter(ICompactSurrenderReasonView iCompactSurrenderReasonView, CompactService mCompactService, UserStorage userStorage) {
        this.mCompactService = mCompactService;
        this.iCompactSurrenderReasonView = iCompactSurrenderReasonView;
        this.userStorage = userStorage;
    }

    public void getSurrenderReason(String type) {

        requestDateNew(mCompactService.getSurrenderReasonService(type), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The payload must be a CompactSelectReasonBean, or this cast throws.
                CompactSelectReasonBean compactSelectReasonBean = (CompactSelectReasonBean) obj;
                List<CompactSelectReasonBean.ObjBean> data = compactSelectReasonBean.getObj();
                // A null list leads to no view callback at all, neither success nor failure. An
                // empty list is still passed to getReasonSuccess.
                if (data != null) {
                    iCompactSurrenderReasonView.getReasonSuccess(data);
                }
            }

            @Override
            public void onFaild(Object obj) {
                iCompactSurrenderReasonView.getReasonFail(obj);
            }

            @Override
            public void onNetWorkError(String err_msg) {
                // The same view method gets the error string here but the failure payload object
                // in onFaild, so its handling has to accept both.
                iCompactSurrenderReasonView.getReasonFail(err_msg);
            }

        });
    }

    @Override
    protected BaseView getView() {
        return iCompactSurrenderReasonView;
    }
}
