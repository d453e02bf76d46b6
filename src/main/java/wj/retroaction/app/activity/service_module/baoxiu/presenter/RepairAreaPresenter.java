/*
 * Presenter that loads lists for IRepairAreaView. getAreaList fetches area entries, and
 * getTypeList fetches entries for a given lable_type, both through requestDateNew with the
 * PAGE_LOADING tag. Both cast the response to RepairAreaObjectBean and deliver its obj list to the
 * same getRepairAreaListSuccess callback, so the view receives either kind of list through one
 * method.
 */
package wj.retroaction.app.activity.service_module.baoxiu.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.retrofit.BaoXiuService;
import wj.retroaction.app.activity.service_module.baoxiu.view.IRepairAreaView;

public class RepairAreaPresenter extends BasePresenter {

    /**
     * Holds the IRepairAreaView that getView returns and that both success callbacks write to.
     */
    private IRepairAreaView mBaoXiuSubmitView;

    private BaoXiuService mBaoXiuService;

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
                // Only a non-null, non-empty list is delivered; an empty list produces no view
                // call at all.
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

    public void getTypeList(String lable_type) {
        // lable_type is passed to getTypeList unchanged.
        requestDateNew(mBaoXiuService.getTypeList(lable_type), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                RepairAreaObjectBean bean = (RepairAreaObjectBean) o;

                // Unlike getAreaList, an empty but non-null list is still delivered here.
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
