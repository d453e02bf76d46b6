/*
 * Loads the lists for the repair area and type selection screen. getAreaList fetches areas, and
 * getTypeList fetches entries for a given label type; both go through the injected service and the
 * inherited requestDateNew helper. Either success result is a RepairAreaObjectBean whose list goes
 * to the same view method, getRepairAreaListSuccess, so that callback alone does not tell the view
 * which request produced the list.
 */
package wj.retroaction.activity.app.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.activity.app.service_module.baoxiu.view.IRepairAreaView;

public class RepairAreaPresenter extends BasePresenter {
    private IRepairAreaView mBaoXiuSubmitView;
    private BaoXiuService mBaoXiuService;

    /**
     * Gives the base class the injected view for its request handling.
     */
    @Override
    protected BaseView getView() {
        return mBaoXiuSubmitView;
    }

    @Inject
    public RepairAreaPresenter(IRepairAreaView baoXiuSubmitView, BaoXiuService baoXiuService) {
        mBaoXiuSubmitView = baoXiuSubmitView;
        mBaoXiuService = baoXiuService;
    }

    public void getAreaList() {
        requestDateNew(mBaoXiuService.getAreaList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairAreaObjectBean bean = (RepairAreaObjectBean) o;

                // The area list is forwarded only when it is non-null and has at least one entry;
                // an empty or missing list leaves the view untouched.
                if (bean.getObj() != null && bean.getObj().size() > 0) {
                    mBaoXiuSubmitView.getRepairAreaListSuccess(bean.getObj());
                }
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
     * lable_type is passed straight to the service without checks.
     */
    public void getTypeList(String lable_type) {
        requestDateNew(mBaoXiuService.getTypeList(lable_type), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairAreaObjectBean bean = (RepairAreaObjectBean) o;

                // Unlike getAreaList, this forwards an empty list too; only a null list is
                // dropped.
                if (bean.getObj() != null) {
                    mBaoXiuSubmitView.getRepairAreaListSuccess(bean.getObj());
                }
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

}
