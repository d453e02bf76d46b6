/*
 * Loads the basic repair content from BaoXiuService and sends its address list, an empty state or
 * an error to an IRepairContractListView. The constructor stores the injected view and service,
 * and getView exposes the view to BasePresenter. getBaoXiuContent issues the request through
 * requestDate with the "DIALOG_LOADING" tag. Its callback then picks one of four view outcomes.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairContractListView;

/**
 * 报修 基础内容 的Presenter层
 */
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

    /**
     * 获取报修基础信息
     */
    public void getBaoXiuContent() {
        // Success goes to either the list or the empty view. A failed result becomes a failure top
        // tip, and a network error goes to showNetError.
        requestDate(mBaoXiuService.getBaoXiuContent(), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_BaoXiuContent bean = (Response_BaoXiuContent) o;
                // A missing content object or a missing address list is treated like an empty list.
                if (bean.getObj() == null || bean.getObj().getAddressList() == null || bean.getObj().getAddressList().size() <= 0) {
                    // Example: an obj whose address list has size 0 leads here, so the server's
                    // msg is shown with the no-data image instead of an empty list.
                    mBaoXiuSubmitView.showEmptyView(bean.getMsg(),R.mipmap.icon_no_date_baoxiu);
                } else {
                    mBaoXiuSubmitView.getListSuccess(bean.getObj().getAddressList());
                }
            }
            @Override
            public void onFaild(Object msg) {
                // The failure payload is assumed to be a BaseBean. Its message is preferred, and
                // the fixed fallback text is used when StringUtils reports that message empty.
                BaseBean baseBean = (BaseBean) msg;
                if (StringUtils.isNotEmpty(baseBean.getMsg())) {
                    mBaoXiuSubmitView.showTopTip(baseBean.getMsg(), R.mipmap.icon_tipview_failed);
                } else {
                    mBaoXiuSubmitView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }

            @Override
            public void onNetWorkError(String msg) {
                mBaoXiuSubmitView.showNetError();
            }
        });
    }

}
