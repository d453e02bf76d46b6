/*
 * Drives the paged list of cleaning orders and confirmation of a worker's arrival for the list
 * screen. loadCleanOrderList requests one page and uses isRefresh to decide between first-page
 * handling, with full-page empty or error views, and load-more handling, with a top tip,
 * closeReFresh and setPageSubTract. loadAffirmCome confirms one order and returns the marked
 * result together with its id. All results go to ICleanOrderView through requestDate callbacks.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.clean.bean.CleanOrderInfoBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanOrderView;

public class CleanOrderPresenter extends BasePresenter {
    private ICleanOrderView mCleanOrderView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanOrderPresenter(ICleanOrderView cleanOrderView, CleanService cleanService, UserStorage userStorage) {
        mCleanOrderView = cleanOrderView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanOrderView;
    }

    /**
     * pageSize and pageNum go to the service unchanged. showLoading picks PAGE_LOADING when true
     * and DIALOG_LOADING when false. isRefresh is final because the anonymous callback reads it.
     */
    public void loadCleanOrderList(int pageSize, int pageNum, final boolean isRefresh, Boolean showLoading) {
        requestDate(mCleanService.getCleanOrderList(pageSize, pageNum), showLoading ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleanOrderInfoBean cleanInfoBean = (CleanOrderInfoBean) o;

                // Any non-empty page is shown and the list is refreshed, whatever the value of
                // isRefresh.
                if (cleanInfoBean.getObj() != null && cleanInfoBean.getObj().size() > 0) {


                    mCleanOrderView.showCleanOrderList(cleanInfoBean.getObj());
                   //刷新列表
                    mCleanOrderView.refreshView();
                } else {

                    // On a refresh, both a null and an empty list produce the empty view.
                    if (isRefresh) {
                        mCleanOrderView.showEmptyView("暂无订单", R.mipmap.icon_no_date_baoxiu);

                    } else {
                       // When loading more, an empty but non-null page is still passed on. For
                       // example, if page 3 returns zero items, showCleanOrderList gets an empty
                       // list and refreshView runs.
                       if (cleanInfoBean.getObj() !=null){
                           mCleanOrderView.showCleanOrderList(cleanInfoBean.getObj());
                           //刷新列表
                           mCleanOrderView.refreshView();
                       } else {
                           //关闭刷新
                           mCleanOrderView.closeReFresh();
                           //显示顶部弹框
                           mCleanOrderView.showTopTip("对不起，出错了",R.mipmap.icon_tipview_failed);
                           // A null list while loading more is handled like a load-more failure:
                           // the refresh is closed, an error tip is shown and setPageSubTract is
                           // called.
                           mCleanOrderView.setPageSubTract();
                       }

                    }

                }


            }

            @Override
            public void onFaild(Object msg) {

                // getListFailed runs first on every server failure, before the isRefresh split.
                mCleanOrderView.getListFailed();

                BaseBean baseBean = (BaseBean) msg;
                // A refresh failure replaces the page with a full error view. A load-more failure
                // keeps the list and shows a top tip instead.
                if (isRefresh) {
                    mCleanOrderView.showNetError(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);


                } else {
                    //关闭刷新
                    mCleanOrderView.closeReFresh();
                    //显示顶部弹框
                    mCleanOrderView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
                    mCleanOrderView.setPageSubTract();
                }

            }

            @Override
            public void onNetWorkError(String msg) {

                mCleanOrderView.getListFailed();

                if (isRefresh) {


                    // When offline, the no-argument showNetError is used. When connected, a
                    // generic message with the system-error icon is shown.
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mCleanOrderView.showNetError();

                    } else {
                        mCleanOrderView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                    }

                } else {

                    //关闭刷新
                    mCleanOrderView.closeReFresh();
                    if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                        mCleanOrderView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);

                    } else {
                        mCleanOrderView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                    }
                    // setPageSubTract is called on every load-more failure path: a null list, a
                    // server failure and a network error.
                    mCleanOrderView.setPageSubTract();
                }
            }
        });
    }


    public void loadAffirmCome(String orderId) {
        // orderId is captured by the anonymous callback, so it must stay effectively final.
        requestDate(mCleanService.getAffirmCome(orderId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleaningEvaluateBean cleaningEvaluateBean = (CleaningEvaluateBean) o;
                if (cleaningEvaluateBean != null && cleaningEvaluateBean.getObj() != null) {
                    // Marks the order with is_complaint "Y" before it reaches the view. Null
                    // bodies pass through unchanged.
                    cleaningEvaluateBean.getObj().setIs_complaint("Y");

                }
                // The order id is passed along with the result, unlike the detail screen's
                // affirmSuccess.
                mCleanOrderView.affirmSuccess(cleaningEvaluateBean,orderId);
            }

            @Override
            public void onFaild(Object msg) {
                BaseBean bean = (BaseBean) msg;
                mCleanOrderView.showTopTip(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);

            }

            @Override
            public void onNetWorkError(String msg) {
                // Connectivity is checked when the error arrives, to choose between the offline
                // message and the generic one.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mCleanOrderView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);

                } else {
                    mCleanOrderView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);


                }
            }
        });
    }
}
