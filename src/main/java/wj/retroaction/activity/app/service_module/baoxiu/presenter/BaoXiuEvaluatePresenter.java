/*
 * Presenter for the repair and cleaning evaluation screens. Each public method sends one
 * BaoXiuService request through BasePresenter's requestDate or requestDateNew and maps the three
 * callback outcomes onto IBaoXiuEvaluateView. Methods that load labels or reasons pass
 * "PAGE_LOADING" and report failures as an error view through showNetError. Submit methods pass
 * "DIALOG_LOADING" and report through toasts plus submitSuccessed or submitFailed. Both
 * collaborators arrive through the injected constructor, and getView hands the same view back to
 * BasePresenter.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.SubmitEvaBean;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IBaoXiuEvaluateView;
import wj.retroaction.activity.app.servicemodule.R;

public class BaoXiuEvaluatePresenter extends BasePresenter {
    /**
     * This is the only view the presenter calls, and it is also what getView returns.
     */
    IBaoXiuEvaluateView iBaoXiuEvaluateView;
    private BaoXiuService mBaoXiuService;

    @Inject
    public BaoXiuEvaluatePresenter(IBaoXiuEvaluateView iBaoXiuEvaluateView, BaoXiuService baoXiuService) {
        this.iBaoXiuEvaluateView = iBaoXiuEvaluateView;
        this.mBaoXiuService = baoXiuService;
    }

    /**
     * 获取可评价的维修标签
     */
    public void getWeiXiuLable(String orderNumber) {
        // Labels arrive untyped as Object and go straight to getLableSuccessed, so the view has to
        // cast them itself.
        requestDate(mBaoXiuService.getWeiXiuLable(orderNumber), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                iBaoXiuEvaluateView.getLableSuccessed(o);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                // Shows the server message when the failure bean carries a non-empty one, and a
                // fixed fallback text otherwise, always with the system error image; a null bean
                // also gets the fallback.
                iBaoXiuEvaluateView.showNetError(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String error) {
                // Network errors ignore the error text and show the view's default network error
                // state.
                iBaoXiuEvaluateView.showNetError();
            }
        });
    }

    /**
     * 提交维修评价
     */
    public void submitWeiXiuEvaluate(SubmitEvaBean evaBean) {
        requestDate(mBaoXiuService.submitWeiXiuEva(evaBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object Bean) {
                iBaoXiuEvaluateView.showToast("评价成功");
                iBaoXiuEvaluateView.submitSuccessed(Bean);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                // A non-empty server message replaces the generic toast text, and submitFailed
                // then runs in both branches.
                String msg = bean.getMsg();
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showToast(msg);
                } else {
                    iBaoXiuEvaluateView.showToast("对不起，出错了！");
                }
                iBaoXiuEvaluateView.submitFailed(o);
            }

            @Override
            public void onNetWorkError(String error) {
                // Connectivity is checked at callback time through the application context to
                // choose between a no-network toast and a generic one; this path does not call
                // submitFailed.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    iBaoXiuEvaluateView.showToast("网络去火星了");
                }else{
                    iBaoXiuEvaluateView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * 获取可评价的保洁标签
     */
    public void getBaoJieLable(String  orderNumber) {
        // Same outcome handling as getWeiXiuLable, but sent through requestDateNew to the
        // cleaning-label endpoint.
        requestDateNew(mBaoXiuService.getBaoJieLable(orderNumber), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                iBaoXiuEvaluateView.getLableSuccessed(o);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                iBaoXiuEvaluateView.showNetError(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String error) {
                iBaoXiuEvaluateView.showNetError();
            }
        });

    }

    /**
     * 提交保洁评价
     */
    public void submitBaoJieEvaluate(SubmitEvaBean evaBean) {
        // Mirrors submitWeiXiuEvaluate and differs only in the service call it sends.
        requestDate(mBaoXiuService.submitBaoJieEva(evaBean), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object Bean) {
                iBaoXiuEvaluateView.showToast("评价成功");
                iBaoXiuEvaluateView.submitSuccessed(Bean);
            }
            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                String msg = bean.getMsg();
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showToast(msg);
                } else {
                    iBaoXiuEvaluateView.showToast("对不起，出错了！");
                }
                iBaoXiuEvaluateView.submitFailed(o);
            }
            @Override
            public void onNetWorkError(String error) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    iBaoXiuEvaluateView.showToast("网络去火星了");
                }else{
                    iBaoXiuEvaluateView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * 提交返修评价
     */
    public void submitFanXiuEvaluate(String content,String update_time,String reason,String order_id,String uid) {
        // Uses requestDateNew. Failures and network errors are reported to the user through toasts.
        requestDateNew(mBaoXiuService.submitFanXiuEva(content,update_time,reason,order_id,uid), "DIALOG_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object Bean) {
                BaseBean newBean= (BaseBean) Bean;
                iBaoXiuEvaluateView.showToast("提交成功");
                // The raw response object, not the cast bean, is what reaches submitSuccessed.
                iBaoXiuEvaluateView.submitSuccessed(Bean);
            }
            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                // A null failure bean yields a null message, which leads to the generic toast.
                String msg = bean != null ? bean.getMsg() : null;
                if (StringUtils.isNotEmpty(msg)) {
                    iBaoXiuEvaluateView.showToast(msg);
                } else {
                    iBaoXiuEvaluateView.showToast("对不起，出错了！");
                }
                iBaoXiuEvaluateView.submitFailed(o);
            }
            @Override
            public void onNetWorkError(String error) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())){
                    iBaoXiuEvaluateView.showToast("网络去火星了");
                }else{
                    iBaoXiuEvaluateView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * 获取返修理由
     */
    public void getFanXiuReason(String  orderNumber) {
        // Uses requestDate with the page loading mode, the same as the label loads.
        requestDate(mBaoXiuService.getFanXiuReason(orderNumber), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Reasons are delivered through getReasonSuccessed rather than getLableSuccessed,
                // so one view can tell the two loads apart.
                iBaoXiuEvaluateView.getReasonSuccessed(o);
            }

            @Override
            public void onFaild(Object o) {
                BaseBean bean = (BaseBean) o;
                iBaoXiuEvaluateView.showNetError(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }
            @Override
            public void onNetWorkError(String error) {
                iBaoXiuEvaluateView.showNetError();
            }
        });

    }
    /**
     * BasePresenter gets its view through this override, which returns the injected evaluation
     * view.
     */
    @Override
    protected BaseView getView() {
        return iBaoXiuEvaluateView;
    }
}
