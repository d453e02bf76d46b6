/*
 * Asks the cleaning service to confirm a visit for one order and reports the outcome to a
 * query-fragment view. loadAffirmCome passes the service call, a dialog-style loading key and a
 * callback to the base presenter's requestDate. The callback turns a success into affirmSuccess
 * and a failure or network error into a toast, on the same view that getView returns.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanQueryFragmentView;

public class CleanQueryFragmentPresenter extends BasePresenter {
    private ICleanQueryFragmentView mCleanQueryFragmentView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanQueryFragmentPresenter(ICleanQueryFragmentView cleanQueryFragmentView,
                                       CleanService cleanService,
                                       UserStorage userStorage) {
        mCleanQueryFragmentView = cleanQueryFragmentView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanQueryFragmentView;
    }

    public void loadAffirmCome(String order_id) {
        requestDate(mCleanService.getAffirmCome(order_id), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the response is a CleaningEvaluateBean; any other type would
                // throw ClassCastException here.
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) o;
                // is_complaint is set to "Y" only when both the bean and its obj exist; a null
                // bean still reaches affirmSuccess, so the view must accept null.
                if (cleaningEvaluateBean != null && cleaningEvaluateBean.getObj() != null) {
                    cleaningEvaluateBean.getObj().setIs_complaint("Y");
                }
                mCleanQueryFragmentView.affirmSuccess(cleaningEvaluateBean);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                // Uses the server message when the failure carries a BaseBean with a non-empty
                // msg, otherwise a fixed fallback text; a null msg argument also gets the
                // fallback.
                mCleanQueryFragmentView.showToast(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String msg) {
                // The msg argument is ignored and a fixed text is always shown.
                mCleanQueryFragmentView.showToast("网络去火星了");
            }
        });
    }
}
