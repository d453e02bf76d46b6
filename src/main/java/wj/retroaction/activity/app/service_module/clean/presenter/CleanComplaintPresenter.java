/*
 * Submits a cleaning complaint for an order through CleanService and reports the outcome to
 * ICleanComplaintView. The injected constructor stores the view, service and user storage, and
 * getView hands the view to BasePresenter. submitComplaint passes the service call, the
 * "DIALOG_LOADING" mode and a callback to requestDate. On success it toasts, sets is_complaint to
 * "N" on the returned bean's obj and passes the bean to submitSuccess; server failures and network
 * errors only show a toast.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanComplaintView;

/**
 * 保洁投诉类
 */
public class CleanComplaintPresenter extends BasePresenter {
    private ICleanComplaintView mICleanComplaintView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanComplaintPresenter(ICleanComplaintView iCleanComplaintView, CleanService cleanService, UserStorage userStorage) {
        this.mICleanComplaintView = iCleanComplaintView;
        this.mCleanService = cleanService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mICleanComplaintView;
    }

    /**
     * The four strings are passed unchanged to getCleanComplaint; nothing here checks them, so
     * empty or null values reach the request as they are.
     */
    public void submitComplaint(String orderId, String imgs, String remark, String return_reason) {
        requestDate(mCleanService.getCleanComplaint(orderId, imgs, remark, return_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("提交成功");
                // The cast assumes the callback receives a CleaningEvaluateBean. A null bean skips
                // the flag update but is still handed to submitSuccess, so the view must accept
                // null.
                CleaningEvaluateBean cleanComplaintBean = (CleaningEvaluateBean) o;
                if (cleanComplaintBean != null) {
                    if (cleanComplaintBean.getObj() != null) {
                        // The flag is overwritten before the view sees the object, so
                        // submitSuccess receives "N" whatever the server sent.
                        cleanComplaintBean.getObj().setIs_complaint("N");
                    }
                }
                mICleanComplaintView.submitSuccess(cleanComplaintBean);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean) o;
                // The server message is shown when it is non-empty; otherwise a fixed generic
                // error text is shown.
                ToastUtil.showToast(StringUtils.isNotEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起出错了");
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is checked when the error arrives. Offline gives the no-network
                // toast and online gives the generic error toast; errorMsg itself is never shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    ToastUtil.showToast("网络去火星了");
                } else {
                    ToastUtil.showToast("对不起，出错了");
                }
            }
        });
    }
}
