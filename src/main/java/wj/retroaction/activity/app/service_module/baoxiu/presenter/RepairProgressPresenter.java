/*
 * Loads the progress entries of one repair order with the page loading mode and hands them to
 * IRepairProgressView. If the returned list is null or empty, the view shows the invalid-order
 * empty view instead.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairProgressView;
import wj.retroaction.activity.app.servicemodule.R;

public class RepairProgressPresenter extends BasePresenter {

    private IRepairProgressView mRepairProgressView;
    private BaoXiuService mBaoXiuService;

    /**
     * The progress view and service are supplied by RepairProgressPresenter_Factory.
     */
    @Inject
    public RepairProgressPresenter(IRepairProgressView iRepairProgressView, BaoXiuService baoXiuService) {
        this.mRepairProgressView = iRepairProgressView;
        mBaoXiuService = baoXiuService;
    }

    public void getProgressDate(String id) {
        requestDateNew(mBaoXiuService.getRepairProgress(id), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairProgressObjectBean item = (RepairProgressObjectBean) o;
                // Both a null list and a zero-size list take the empty-view branch.
                if (item.getObj() != null && item.getObj().size() > 0) {
                    mRepairProgressView.getProgressSuccess(item.getObj());
                }else {
                    mRepairProgressView.showEmptyView("订单失效了", R.mipmap.icon_no_date_baoxiu);
                }
                // Runs after either branch, so the page loader is hidden whether entries or the
                // empty view were shown.
                mRepairProgressView.hidePageLoading();
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /**
     * Returns the progress view so BasePresenter works with the same instance as the callbacks.
     */
    @Override
    protected BaseView getView() {
        return mRepairProgressView;
    }
}
