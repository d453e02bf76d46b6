/*
 * Loads the repair progress of one order. getProgressDate asks BaoXiuService for progress by id
 * through requestDateNew with a page-loading tag. A non-empty result goes to the
 * IRepairProgressView; a null or empty one shows an empty view. The view hears only about success:
 * both failure callbacks are empty.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairProgressView;

public class RepairProgressPresenter extends BasePresenter {

    private IRepairProgressView mRepairProgressView;
    private BaoXiuService mBaoXiuService;

    @Inject
    public RepairProgressPresenter(IRepairProgressView repairProgressView, BaoXiuService baoXiuService) {
        mRepairProgressView = repairProgressView;
        mBaoXiuService = baoXiuService;
    }

    /**
     * 获取进度信息
     */
    public void getProgressDate(String id) {
        requestDateNew(mBaoXiuService.getRepairProgress(id), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the progress request yields a RepairProgressObjectBean; any
                // other type throws ClassCastException.
                RepairProgressObjectBean item = (RepairProgressObjectBean) o;
                // A null list and an empty list both lead to the empty view with a fixed message.
                if (item.getObj() != null && item.getObj().size()>0) {
                    mRepairProgressView.getProgressSuccess(item.getObj());
                } else {
                    mRepairProgressView.showEmptyView("订单失效了", R.mipmap.icon_no_date_baoxiu);
                }
                // hidePageLoading runs after either branch, so every success ends the page-level
                // loading state.
                mRepairProgressView.hidePageLoading();
            }

            // Failures and network errors do nothing in this presenter, so hidePageLoading is not
            // called from here on those paths.
            @Override
            public void onFaild(Object msg) {
            }

            @Override
            public void onNetWorkError(String msg) {
            }
        });
    }

    /**
     * Returns the view that all results are sent to, for use by the base class.
     */
    @Override
    protected BaseView getView() {
        return mRepairProgressView;
    }
}
