/*
 * Drives the repair-submission screen. getBaoXiuContent loads the page data through the injected
 * service and either fills the view or shows an empty or error state. sendRepairContent checks the
 * contact phone length before it posts a repair request. Both methods hand a service call and a
 * callback to the inherited request helpers, and every result goes back through the one view
 * field, which getView also gives to the base class.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.dagger.PerActivity;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.BaoXiuSubmitView;
import wj.retroaction.activity.app.servicemodule.R;

@PerActivity
public class BaoXiuSubmitPresenter extends BasePresenter {

    private BaoXiuSubmitView mBaoXiuSubmitView;
    private BaoXiuService mBaoXiuService;

    @Inject
    public BaoXiuSubmitPresenter(BaoXiuSubmitView baoXiuSubmitView, BaoXiuService baoXiuService) {
        mBaoXiuSubmitView = baoXiuSubmitView;
        mBaoXiuService = baoXiuService;

    }

    @Override
    protected BaseView getView() {
        return mBaoXiuSubmitView;
    }

    public void getBaoXiuContent() {
        // The "PAGE_LOADING" key goes to the inherited requestDate helper together with the
        // service call, and the result comes back through the callback methods below.
        requestDate(mBaoXiuService.getBaoXiuContent(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_BaoXiuContent bean = (Response_BaoXiuContent) o;

                // The empty state is chosen when the response object is null or its address list
                // has no entries; otherwise the whole response, not just the list, goes to
                // initPageDate.
                if(((Response_BaoXiuContent) o).getObj()==null||bean.getObj()==null||bean.getObj().getAddressList().size()<=0){
                    mBaoXiuSubmitView.showEmptyView("暂无有效合同", R.mipmap.icon_no_date_baoxiu);
                }else {

                    mBaoXiuSubmitView.initPageDate( ((Response_BaoXiuContent) o));
                }
            }
            @Override
            public void onFaild(Object msg) {
                // Failures arrive as a BaseBean. Its message is shown when it is not empty, and a
                // fixed generic message is shown otherwise, both with the system-error icon.
                BaseBean baseBean = (BaseBean) msg;
                if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                    mBaoXiuSubmitView.showNetError(baseBean.getMsg(), R.mipmap.ic_system_error);
                } else {
                    mBaoXiuSubmitView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onNetWorkError(String msg) {

                // Checks the device connection again. If it is connected, the fault was elsewhere
                // and a generic message is shown; with no connection, the view's default
                // network-error state is used.
                if (NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mBaoXiuSubmitView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mBaoXiuSubmitView.showNetError();
                }
            }
        });
    }
    public void sendRepairContent(RepairSubmitBean repairSubmitBean) {
        // A request is sent only when the bean is non-null and its contact phone is exactly 11 or
        // 12 characters long. For example, an 11-character number passes, while a 10-character one
        // skips the request and only shows the toast below. Only the length is checked, not which
        // characters are used.
        if(repairSubmitBean!=null&&repairSubmitBean.getLinkman_phone()!=null&&(repairSubmitBean.getLinkman_phone().length()==11||repairSubmitBean.getLinkman_phone().length()==12)){

            requestDateNew(mBaoXiuService.sendRepairContent(repairSubmitBean), "DIALOG_LOADING", new BaseCallBack() {
                @Override
                public void onSuccess(Object o) {
                    // On success the view closes the page; a server failure and a network error
                    // both show the same retry toast.
                    mBaoXiuSubmitView.finishPage(" ");
                }

                @Override
                public void onFaild(Object msg) {
                    mBaoXiuSubmitView.showToast("提交失败,请重试");
                }

                @Override
                public void onNetWorkError(String msg) {
                    mBaoXiuSubmitView.showToast("提交失败,请重试");
                }
            });
        }else {
            // This rejection toast goes through ToastUtil directly rather than through the view.
            ToastUtil.showToast("手机号有误");
        }

    }
}
