/*
 * Loads pages of the user's cleaning orders and confirms visits, driving ICleanOrderView.
 * loadCleanOrderList sends getCleanOrderList through requestDate, and each callback branches on
 * isRefresh. A refresh reports problems as a full-page empty or error view. A load-more keeps the
 * list and instead closes refresh, toasts and calls setPageSubTract. loadAffirmCome sends
 * getAffirmCome, sets is_complaint to "Y" on the returned bean's obj and passes the bean together
 * with the order id to affirmSuccess. Both requests reach the view that getView returns.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanOrderView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 保洁订单列表Presenter
 *
 */
public class CleanOrderPresenter extends BasePresenter {

    private ICleanOrderView mCleanOrderView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanOrderPresenter(ICleanOrderView mCleanOrderView, CleanService mCleanService, UserStorage mUserStorage) {
        this.mCleanOrderView = mCleanOrderView;
        this.mCleanService = mCleanService;
        this.mUserStorage = mUserStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanOrderView;
    }

    /**
     * 加载保洁订单列表
     *
     * @param pageSize 每页数量
     * @param page 页码数
     * @param isRefresh 是否为下拉刷新
     */
    public void loadCleanOrderList(int pageSize, int page, boolean isRefresh, Boolean showLoading) {
        // showLoading only picks the loading style: true gives "PAGE_LOADING" and false gives
        // "DIALOG_LOADING"; it is unboxed, so it must not be null. isRefresh is never reassigned,
        // which lets the anonymous callback read it.
        requestDate(mCleanService.getCleanOrderList(pageSize, page), showLoading ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {
                CleanOrderInfoBean cleanInfoBean = (CleanOrderInfoBean) o;
                // A non-empty list is always shown and followed by refreshView, whatever isRefresh
                // is.
                if (cleanInfoBean.getObj() != null && cleanInfoBean.getObj().size() > 0) {
                    mCleanOrderView.showCleanOrderList(cleanInfoBean.getObj());
                    mCleanOrderView.refreshView();
                } else {
                    // On a refresh, a null or empty obj shows the no-orders empty view with the
                    // repair-list image.
                    if (isRefresh) {
                        mCleanOrderView.showEmptyView("暂无订单", R.mipmap.icon_no_date_baoxiu);
                    } else {
                        // On a load-more, an empty but present list still goes to
                        // showCleanOrderList, e.g. asking for page 4 when only 3 pages exist
                        // returns [] and the view receives an empty batch. Only a missing obj is
                        // treated as an error.
                        if (cleanInfoBean.getObj() != null) {
                            mCleanOrderView.showCleanOrderList(cleanInfoBean.getObj());
                            mCleanOrderView.refreshView();
                        } else {
                            // The error path closes refresh, toasts the generic message and calls
                            // setPageSubTract, the same sequence as the failure and network-error
                            // load-more branches.
                            mCleanOrderView.closeReFresh();
                            mCleanOrderView.showToast("对不起，出错了");
                            mCleanOrderView.setPageSubTract();
                        }
                    }
                }
            }

            @Override
            public void onFaild(Object o) {
                // getListFailed is called first in both failure branches, before any
                // refresh-specific handling.
                mCleanOrderView.getListFailed();
                BaseBean baseBean = (BaseBean) o;
                if (isRefresh) {
                    // The server message is used when baseBean is non-null and its message
                    // non-empty; otherwise the generic text is used, shown as a page error with
                    // the system-error image.
                    mCleanOrderView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mCleanOrderView.closeReFresh();
                    mCleanOrderView.showToast(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");
                    mCleanOrderView.setPageSubTract();
                }
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                mCleanOrderView.getListFailed();
                if (isRefresh) {
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        // Offline uses the no-argument showNetError. Online errors use the
                        // two-argument form with generic text and the system-error image.
                        mCleanOrderView.showNetError();
                    } else {
                        mCleanOrderView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }
                } else {
                    // Load-more network errors mirror the server-failure path: close refresh,
                    // toast the no-network or generic text, then call setPageSubTract.
                    mCleanOrderView.closeReFresh();
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mCleanOrderView.showToast("网络去火星了");
                    } else {
                        mCleanOrderView.showToast("对不起，出错了");
                    }
                    mCleanOrderView.setPageSubTract();
                }
            }
        });
    }

    /**
     * orderId is final so the anonymous callback can capture it and return it to affirmSuccess
     * together with the result.
     */
    public void loadAffirmCome(final String orderId) {
        requestDate(mCleanService.getAffirmCome(orderId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

                CleaningEvaluateBean cleanEvaluateBean = (CleaningEvaluateBean) o;
                // A null bean or null obj skips the "Y" flag, but affirmSuccess still runs with
                // whatever was received.
                if (cleanEvaluateBean != null) {
                    if (cleanEvaluateBean.getObj() != null) {
                        cleanEvaluateBean.getObj().setIs_complaint("Y");
                    }
                }
                mCleanOrderView.affirmSuccess(cleanEvaluateBean, orderId);

            }

            @Override
            public void onFaild(Object o) {
                BaseBean baseBean = (BaseBean) o;
                // Toasts go through ToastUtil directly here rather than the view's showToast, with
                // the same non-empty-message fallback.
                ToastUtil.showToast(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了");

            }

            @Override
            public void onNetWorkError(String errorMsg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    ToastUtil.showToast("网络去火星了");
                } else {
                    ToastUtil.showToast("对不起，出错了");
                }
            }
        });
    }
}
