/*
 * Sends the affirm-come request for one order to the service and reports the outcome to the
 * query-fragment view. The constructor keeps the view, the service and the user storage. getView
 * hands the view to the base presenter. loadAffirmCome passes the service call, a dialog loading
 * mode and a callback to the inherited requestDate, and each branch of that callback ends by
 * updating the view.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanQueryFragmentView;

/**
 * Description: 保洁查询页面的Presenter层
 */

public class CleanQueryFragmentPresenter extends BasePresenter {


    private ICleanQueryFragmentView mCleanQueryFragmentView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanQueryFragmentPresenter(ICleanQueryFragmentView cleanQueryFragmentView, CleanService cleanService, UserStorage userStorage) {
        mCleanQueryFragmentView = cleanQueryFragmentView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanQueryFragmentView;
    }

    public void loadAffirmCome(String orderId) {
        requestDate(mCleanService.getAffirmCome(orderId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast is unchecked, so this call's success payload has to be a
                // CleaningEvaluateBean.
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) o;
                // When both the bean and its obj exist, the obj's complaint flag is set to "Y"
                // before the view receives it.
                if (cleaningEvaluateBean != null && cleaningEvaluateBean.getObj() != null) {
                    cleaningEvaluateBean.getObj().setIs_complaint("Y");
                }
                // This runs even when the bean is null, so affirmSuccess can receive null.
                mCleanQueryFragmentView.affirmSuccess(cleaningEvaluateBean);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean baseBean = (BaseBean) msg;
                // Shows the server's msg when the failure payload is a BaseBean with non-empty
                // text, and a fixed fallback message otherwise, both with the failed-tip icon.
                mCleanQueryFragmentView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String msg) {
                // The passed-in network error text is ignored, and a fixed tip is shown instead.
                mCleanQueryFragmentView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }
}
