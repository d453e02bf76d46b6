/*
 * Loads the repair contract list through the same getBaoXiuContent service call that the submit
 * screen uses, but gives only the address list to the view. An empty or missing result shows the
 * empty view with the server's own message. Server failures appear as toasts rather than view
 * states, and network errors use the view's default error state.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairContractListView;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairContractListPresenter extends BasePresenter {
    private IRepairContractListView mBaoXiuSubmitView;
    private BaoXiuService mBaoXiuService;

    @Override
    protected BaseView getView() {
        return mBaoXiuSubmitView;
    }

    @Inject
    public RepairContractListPresenter(IRepairContractListView baoXiuSubmitView, BaoXiuService baoXiuService) {
        mBaoXiuSubmitView = baoXiuSubmitView;
        mBaoXiuService = baoXiuService;

    }


    public void getBaoXiuContent() {
        // The "DIALOG_LOADING" key is passed here, where the submit screen uses "PAGE_LOADING" for
        // the same call.
        requestDate(mBaoXiuService.getBaoXiuContent(), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_BaoXiuContent bean = (Response_BaoXiuContent) o;

                // A null object, or an address list with no entries, leads to the empty view. Here
                // the empty view shows the response's message text instead of a fixed string.
                if (bean.getObj() == null || bean.getObj().getAddressList().size() <= 0) {
                    mBaoXiuSubmitView.showEmptyView((bean.getMsg()), R.mipmap.icon_no_date_baoxiu);
                } else {

                    mBaoXiuSubmitView.getListSuccess(((Response_BaoXiuContent) o).getObj().getAddressList());
                }
            }


            @Override
            public void onFaild(Object msg) {
                // Failures are shown as toasts only. A non-empty server message is used before the
                // generic text.
                BaseBean baseBean = (BaseBean) msg;
                if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                    ToastUtil.showToast(baseBean.getMsg());
                } else {
                    ToastUtil.showToast("对不起，出错了");
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                // Unlike the submit screen, this makes no connectivity check; every network error
                // uses the view's default error display.
                mBaoXiuSubmitView.showNetError();

            }
        });
    }

}
