/*
 * Drives the repair order detail screen: each public method sends one BaoXiuService request
 * through a BasePresenter request helper and turns the callback outcome into calls on the injected
 * IRepairDetailView. Detail loads pass the order object from the response to getDetailSuccess.
 * Accept/reject and hurry actions report the returned status through getOrderStatus. The view and
 * service are set once in the constructor, and every callback in the class writes to that same
 * view instance.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairDetailObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.page.BaoXiuEvaluateActivity;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairDetailView;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairDetailPresenter extends BasePresenter {

    private IRepairDetailView mIRepairDetailView;
    private BaoXiuService mBaoXiuService;

    /**
     * Hands BasePresenter the view this presenter is bound to, which is the same instance all
     * callbacks below use.
     */
    @Override
    protected BaseView getView() {
        return mIRepairDetailView;
    }

    /**
     * Both collaborators come from the injector, as RepairDetailPresenter_Factory.get shows.
     */
    @Inject
    public RepairDetailPresenter(IRepairDetailView iRepairDetailView, BaoXiuService baoXiuService) {
        this.mIRepairDetailView = iRepairDetailView;
        mBaoXiuService = baoXiuService;
    }

    public void getRepairOrderDetail(String order_id, final boolean isFirstIn) {// isFirstIn为true是第一次进入，false为非第一次进入
        // The loading mode depends on isFirstIn: true passes PAGE_LOADING and false passes
        // DIALOG_LOADING.
        requestDateNew(mBaoXiuService.getOrderDetail(order_id), isFirstIn ? "PAGE_LOADING" : "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast relies on the service returning a RepairDetailObjectBean for this call;
                // only its getObj() payload reaches the view.
                RepairDetailObjectBean repairDetailBean = (RepairDetailObjectBean) o;
                mIRepairDetailView.getDetailSuccess(repairDetailBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Only failure code 700106 is mapped to the empty view with the invalid-order
                // icon; a null bean or any other code makes no view call here.
                if (baseBean != null && baseBean.getCode() == 700106) {
                    mIRepairDetailView.showEmptyView("订单失效了", R.mipmap.icon_system_invalid);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                mIRepairDetailView.showNetError("对不起，出错了", R.mipmap.icon_net_error);
            }
        });
    }

    /**
     * Reloads the same detail with a null loading mode and reports every error as a toast rather
     * than as a page-level empty or error view.
     */
    public void getRepairOrderDetailWithoutDialog(String order_id) {
        requestDate(mBaoXiuService.getOrderDetail(order_id), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairDetailObjectBean repairDetailBean = (RepairDetailObjectBean) o;
                mIRepairDetailView.getDetailSuccess(repairDetailBean.getObj());
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Prefers the server message and falls back to the generic text when the bean is
                // null or its message is empty.
                String faildMsg = baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg();
                mIRepairDetailView.showToast(faildMsg);
            }

            @Override
            public void onNetWorkError(String msg) {
                // Connectivity is checked only after the failure, to choose between the offline
                // toast and the generic error toast.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIRepairDetailView.showToast("网络去火星了");
                } else {
                    mIRepairDetailView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * isAccept is compared with "Y": that value means acceptance, and any other value takes the
     * rejection branch.
     */
    public void orderAccept(String order_id, String isAccept, String update_time, String reject_reason) {
        requestDateNew(mBaoXiuService.orderAccept(order_id, isAccept, update_time, reject_reason), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) o;
                if (isAccept.equals("Y")) {
                    ToastUtil.showToast("验收成功");
                    Bundle bundle = new Bundle();
                    // The evaluate screen gets the order id from the response, not from the
                    // order_id argument, under KEY_INTENT_ACTIVITY, with type set to 2.
                    bundle.putString("KEY_INTENT_ACTIVITY", repairOrderStatusBean.getObj().getOrder_id());
                    bundle.putInt("type", 2);
                    mIRepairDetailView.openActivity(BaoXiuEvaluateActivity.class, bundle);
                } else {
                    ToastUtil.showToast("拒绝成功");
                }
                // Runs in both branches, after the toast and any navigation, and passes the whole
                // status bean; the list presenter passes getObj() instead.
                mIRepairDetailView.getOrderStatus(repairOrderStatusBean);
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                String faildMsg = baseBean == null || TextUtils.isEmpty(baseBean.getMsg()) ? "对不起，出错了" : baseBean.getMsg();
                mIRepairDetailView.showToast(faildMsg);
            }

            @Override
            public void onNetWorkError(String msg) {
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mIRepairDetailView.showToast("网络去火星了");
                } else {
                    mIRepairDetailView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * Asks the server to hurry the order with DIALOG_LOADING; on success it shows a toast and then
     * forwards the returned status bean to the view.
     */
    public void hurryOrder(String order_id, String update_time) {
        requestDateNew(mBaoXiuService.hurryOrder(order_id, update_time), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showToast("催单成功");
                RepairOrderStatusBean repairOrderStatusBean = (RepairOrderStatusBean) o;
                mIRepairDetailView.getOrderStatus(repairOrderStatusBean);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }
}
