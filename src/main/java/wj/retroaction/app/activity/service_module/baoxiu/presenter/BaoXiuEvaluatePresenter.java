/*
 * Presenter for the evaluation screen. Each public method sends one BaoXiuService call through the
 * BasePresenter request helpers and routes the outcome to IBaoXiuEvaluateView. The loaders
 * getWeiXiuLable, getBaoJieLable and getFanXiuReason pass the PAGE_LOADING tag and report failures
 * on the error page through showNetError. The three submit methods pass DIALOG_LOADING and report
 * through showTopTip, followed by submitSuccessed or submitFailed. The view and the service are
 * set once by the constructor and shared by every callback, and getView hands the same view to
 * BasePresenter.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.SubmitEvaBean;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IBaoXiuEvaluateView;

public class BaoXiuEvaluatePresenter extends BasePresenter {
    /**
     * Set once by the constructor and read by every callback when its response arrives, so all
     * results of this presenter go to this one view.
     */
    IBaoXiuEvaluateView iBaoXiuEvaluateView;

    private BaoXiuService mBaoXiuService;

    @Inject
    public BaoXiuEvaluatePresenter(IBaoXiuEvaluateView iBaoXiuEvaluateView, BaoXiuService mBaoXiuService) {
        this.iBaoXiuEvaluateView = iBaoXiuEvaluateView;
        this.mBaoXiuService = mBaoXiuService;
    }

    public void getWeiXiuLable(String orderId) {
        // The response is passed to getLableSuccessed uncast, so the view decides what type to
        // read it as.
        requestDate(mBaoXiuService.getWeiXiuLable(orderId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                iBaoXiuEvaluateView.getLableSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean base = (BaseBean) baseBean;
                // Falls back to fixed text when the failure bean is null or its message is empty.
                // For example, a bean with msg "" shows the fallback, while a bean with msg "x"
                // shows "x", both with the system error icon.
                iBaoXiuEvaluateView.showNetError(base != null && !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String message) {
                // The network error message is ignored here, and the view's no-argument error
                // display is used instead.
                iBaoXiuEvaluateView.showNetError();
            }
        });
    }

    public void submitWeiXiuEvaluate(SubmitEvaBean submitEvaBean) {
        // On success the order is a success tip first, then the raw response handed to
        // submitSuccessed.
        requestDate(mBaoXiuService.submitWeiXiuEva(submitEvaBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                iBaoXiuEvaluateView.showTopTip("评价成功", R.mipmap.icon_tipview_success);
                iBaoXiuEvaluateView.submitSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean response = (BaseBean) baseBean;
                String msg = response.getMsg();
                // A non-empty server message is shown as a failure tip; otherwise a fixed failure
                // text is used.
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showTopTip(msg, R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了！", R.mipmap.icon_tipview_failed);

                }
                // submitFailed runs after the tip for every server failure, whichever text was
                // chosen, while the network error branch below never calls it.
                iBaoXiuEvaluateView.submitFailed(baseBean);
            }

            @Override
            public void onNetWorkError(String message) {
                // Checks live connectivity rather than the message. With no connection one tip is
                // shown; with a connection but a failed call the generic tip is shown.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    iBaoXiuEvaluateView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    public void getBaoJieLable(String orderId) {
        // Same flow as getWeiXiuLable, but it goes through requestDateNew and getBaoJieLable. Both
        // loaders deliver to getLableSuccessed, so the view gets no sign of which loader ran.
        requestDateNew(mBaoXiuService.getBaoJieLable(orderId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                iBaoXiuEvaluateView.getLableSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean base = (BaseBean) baseBean;
                iBaoXiuEvaluateView.showNetError(base != null && !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String message) {
                iBaoXiuEvaluateView.showNetError();
            }
        });
    }

    public void submitBaoJieEvaluate(SubmitEvaBean submitEvaBean) {
        // Mirrors submitWeiXiuEvaluate step for step, calling submitBaoJieEva instead.
        requestDate(mBaoXiuService.submitBaoJieEva(submitEvaBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                iBaoXiuEvaluateView.showTopTip("评价成功", R.mipmap.icon_tipview_success);
                iBaoXiuEvaluateView.submitSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean response = (BaseBean) baseBean;
                String msg = response.getMsg();
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showTopTip(msg, R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了！", R.mipmap.icon_tipview_failed);
                }
                iBaoXiuEvaluateView.submitFailed(baseBean);
            }

            @Override
            public void onNetWorkError(String message) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    iBaoXiuEvaluateView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * Sends the fields as separate values rather than as a bean.
     */
    public void submitFanXiuEvaluate(String content, String update_time, String reason, String order_id, String uid) {
        // The five strings are passed to submitFanXiuEva unchanged and in the same order. Unlike
        // the other submits, this one goes through requestDateNew and shows its own success text.
        requestDateNew(mBaoXiuService.submitFanXiuEva(content, update_time, reason, order_id, uid), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                BaseBean res = (BaseBean) response;
                iBaoXiuEvaluateView.showTopTip("提交成功", R.mipmap.icon_tipview_success);
                iBaoXiuEvaluateView.submitSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean response = (BaseBean) baseBean;
                // This handler accepts a null failure bean and treats it like an empty message, so
                // the fixed failure text is shown.
                String msg = response != null ? response.getMsg() : null;
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showTopTip(msg, R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了！", R.mipmap.icon_tipview_failed);
                }
                iBaoXiuEvaluateView.submitFailed(baseBean);
            }

            @Override
            public void onNetWorkError(String message) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    iBaoXiuEvaluateView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    iBaoXiuEvaluateView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }


    public void getFanXiuReason(String orderId) {
        // Results go to getReasonSuccessed rather than getLableSuccessed, while failures take the
        // same error-page path as the label loaders.
        requestDate(mBaoXiuService.getFanXiuReason(orderId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object response) {
                iBaoXiuEvaluateView.getReasonSuccessed(response);
            }

            @Override
            public void onFaild(Object baseBean) {
                BaseBean base = (BaseBean) baseBean;
                iBaoXiuEvaluateView.showNetError(base != null && !TextUtils.isEmpty(base.getMsg()) ? base.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String message) {
                iBaoXiuEvaluateView.showNetError();
            }
        });
    }


    /**
     * BasePresenter obtains the view through this override, and it is the same instance the
     * callbacks use.
     */
    @Override
    protected BaseView getView() {
        return iBaoXiuEvaluateView;
    }


}
