/*
 * Loads the detail of a cleaning order and confirms a visit for that order, driving
 * ICleanOrderDetailView. loadOrderDetail sends getCleanOrderDetail through requestDateNew and, on
 * success, closes the view's refresh state and shows either the detail or an error page.
 * loadAffirmCome sends getAffirmCome through requestDate, sets is_complaint to "Y" on the returned
 * bean's obj and passes the bean to affirmSuccess. It toasts through the view on a server failure
 * or a network error. BasePresenter reaches the same view through getView.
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
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderDetailInfoBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderDetailView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 保洁订单详情
 */
public class CleanOrderDetailPresenter extends BasePresenter {
    private ICleanOrderDetailView mCleanOrderDetailView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanOrderDetailPresenter(ICleanOrderDetailView cleanOrderDetailView, CleanService cleanService, UserStorage userStorage) {
        this.mCleanOrderDetailView = cleanOrderDetailView;
        this.mCleanService = cleanService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanOrderDetailView;
    }

    /**
     * 加载保洁订单详情
     */
    public void loadOrderDetail(String orderId,Boolean isRefresh) {
        String showLoading;
        if (isRefresh){
            showLoading = "PAGE_LOADING";
        }else{
            showLoading = "DIALOG_LOADING";
        }
        requestDateNew(mCleanService.getCleanOrderDetail(orderId), showLoading, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleanOrderDetailInfoBean mDetailInfoBean = (CleanOrderDetailInfoBean) o;
                // closeRefresh runs before the content check, so the refresh indicator stops
                // whether the detail or the error page follows.
                mCleanOrderDetailView.closeRefresh();
                if (mDetailInfoBean.getObj() != null) {
                    mCleanOrderDetailView.updateContent(mDetailInfoBean.getObj());
                } else {
                    // A response without obj counts as an error: the view shows a page-level error
                    // with the system-error image instead of empty content.
                    mCleanOrderDetailView.showNetError("对不起，出错了",R.mipmap.ic_system_error);
                }
            }

            // Server failures and network errors get no view update from this callback.
            @Override
            public void onFaild(Object o) {
            }

            @Override
            public void onNetWorkError(String errorMsg) {
            }
        });
    }

    /**
     * 确认到访
     *
     * @param orderId 订单编号
     */
    public void loadAffirmCome(String orderId) {
        requestDate(mCleanService.getAffirmCome(orderId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleaningEvaluateBean cleanEvaluateBean = (CleaningEvaluateBean) o;
                // A null bean or a null obj skips the flag, but affirmSuccess is still called,
                // possibly with null.
                if (cleanEvaluateBean != null) {
                    if (cleanEvaluateBean.getObj() != null) {
                        // After a confirmed visit, is_complaint is set to "Y" before the view sees
                        // the object. This is the opposite of the "N" set after a complaint
                        // submit.
                        cleanEvaluateBean.getObj().setIs_complaint("Y");
                    }
                }
                mCleanOrderDetailView.affirmSuccess(cleanEvaluateBean);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean) o;
                // baseBean is checked for null here, so a null failure object or an empty message
                // falls back to the generic text.
                mCleanOrderDetailView.showToast(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mCleanOrderDetailView.showToast("网络去火星了");
            }
        });
    }
}
