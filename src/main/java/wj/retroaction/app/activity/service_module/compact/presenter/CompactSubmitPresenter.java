/*
 * Submits a sublet request built from a parameter bean and reports the outcome to the submit view.
 * submitSublet gives the service call and a callback to the inherited requestDate. Success and
 * server failure go to submitSuccess and submitFail with the raw payload. A server failure also
 * shows the server's message, while a network error shows only a fixed tip.
 */
package wj.retroaction.app.activity.service_module.compact.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.compact.bean.SubletParameterBean;
import wj.retroaction.app.activity.service_module.compact.retrofit.CompactService;
import wj.retroaction.app.activity.service_module.compact.view.ICompactSubmitView;

public class CompactSubmitPresenter extends BasePresenter{

    CompactService mCompactService;
    ICompactSubmitView iCompactSubmitView;
    UserStorage userStorage;

    @Inject
    CompactSubmitPresenter(ICompactSubmitView iCompactSubmitView, CompactService mCompactService, UserStorage userStorage) {
        this.mCompactService = mCompactService;
        this.iCompactSubmitView = iCompactSubmitView;
        this.userStorage = userStorage;
    }

    /**
     * The whole parameter bean goes to submitSubletService as one object; this class reads none of
     * its fields and does not check it for null.
     */
    public void submitSublet(SubletParameterBean subletParameterBean) {

        requestDate(mCompactService.submitSubletService(subletParameterBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                iCompactSubmitView.submitSuccess(obj);
            }
            @Override
            public void onFaild(Object obj) {
                // submitFail runs before the cast, so the view is told even when a payload that is
                // not a BaseBean makes the cast throw before the tip.
                iCompactSubmitView.submitFail(obj);
                BaseBean baseBean  = (BaseBean) obj;
                iCompactSubmitView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
            }
            @Override
            public void onNetWorkError(String err_msg) {
                // A network error never calls submitFail, so only the tip tells the user that the
                // submit did not go through.
                iCompactSubmitView.showTopTip("\u7f51\u7edc\u53bb\u706b\u661f\u4e86", R.mipmap.icon_tipview_failed);
            }
        });
    }

    @Override
    protected BaseView getView() {
        return iCompactSubmitView;
    }
}
