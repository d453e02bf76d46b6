/*
 * Sends a complaint about a cleaning order to the server and reports the outcome to the complaint
 * screen. submitComplaint hands the service call to the inherited requestDate with the
 * DIALOG_LOADING type. Its anonymous BaseCallBack routes success, server-side failure and network
 * error to ICleanComplaintView, which getView also returns to the base class.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanComplaintView;

public class CleanComplaintPresenter extends BasePresenter {
    private ICleanComplaintView mICleanComplaintView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanComplaintPresenter(ICleanComplaintView cleanComplaintView, CleanService cleanService, UserStorage userStorage) {
        mICleanComplaintView = cleanComplaintView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mICleanComplaintView;
    }

    /**
     * All four arguments go to CleanService.getCleanComplaint unchanged, and nothing is validated
     * here.
     */
    public void submitComplaint(String order_id, String image, String remark, String return_reason) {
        requestDate(mCleanService.getCleanComplaint(order_id, image, remark, return_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // The success tip is shown before the body is inspected, so it appears even when
                // the body or its obj is null.
                mICleanComplaintView.showTopTip("提交成功",R.mipmap.icon_tipview_success);

                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) obj;
                if (cleaningEvaluateBean != null && cleaningEvaluateBean.getObj() != null){
                    // Sets is_complaint to "N" on the returned order before the view sees it. When
                    // the body or its obj is null, the view gets the body unmodified, which may be
                    // null.
                    cleaningEvaluateBean.getObj().setIs_complaint("N");
                }


                mICleanComplaintView.submitSuccess(cleaningEvaluateBean);

            }


            @Override
            public void onFaild(Object obj) {
                BaseBean bean = (BaseBean)obj;
                // Prefers the server's message text and falls back to a fixed message when that
                // text is empty.
                mICleanComplaintView.showTopTip(StringUtils.isNotEmpty(bean.getMsg()) ? bean.getMsg() :"对不起出错了",R.mipmap.icon_tipview_failed);


            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is checked when the callback runs, to choose between an offline
                // message and a generic one. Both messages use the failure icon.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mICleanComplaintView.showTopTip("网络去火星了",R.mipmap.icon_tipview_failed);


                }else {
                    mICleanComplaintView.showTopTip("对不起，出错了",R.mipmap.icon_tipview_failed);


                }
            }

        });
    }


}
