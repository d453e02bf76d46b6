/*
 * Fetches the progress steps of a cleaning order and shows them in ICleanProgressView.
 * getCleanProgress sends getCleanProgress through requestDateNew with "PAGE_LOADING". A non-empty
 * obj list goes to getProgressSuccess, while a null or empty list shows the invalid-order empty
 * view. Server failures and network errors get no view update from this callback.
 */
package wj.retroaction.activity.app.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.service_module.clean.bean.CleanProgressObjectBean;
import wj.retroaction.activity.app.service_module.clean.retrofit.CleanService;
import wj.retroaction.activity.app.service_module.clean.view.ICleanProgressView;
import wj.retroaction.activity.app.servicemodule.R;

/**
 * 查询保洁进度类
 */
public class CleanProgressPresenter extends BasePresenter {
    private ICleanProgressView mCleanProgressView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;

    @Inject
    public CleanProgressPresenter(ICleanProgressView cleanProgressView, CleanService cleanService, UserStorage userStorage) {
        this.mCleanProgressView = cleanProgressView;
        this.mCleanService = cleanService;
        this.mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanProgressView;
    }

    /**
     * @param orderId 订单编号
     */
    public void getCleanProgress(String orderId) {
        requestDateNew(mCleanService.getCleanProgress(orderId), "PAGE_LOADING", new BaseCallBack() {

            @Override
            public void onSuccess(Object o) {

                CleanProgressObjectBean item = (CleanProgressObjectBean) o;
                // Null and empty are handled alike: a response whose obj is [] is shown as an
                // invalid order, not as an empty progress list.
                if (item.getObj() != null && item.getObj().size() > 0) {
                    mCleanProgressView.getProgressSuccess(item.getObj());
                } else {
                    // The empty view carries the invalid-order message and the system-invalid
                    // image.
                    mCleanProgressView.showEmptyView("订单失效了", R.mipmap.icon_system_invalid);
                }
            }

            // No view change is made here for server failures or network errors.
            @Override
            public void onFaild(Object o) {
            }

            @Override
            public void onNetWorkError(String errorMsg) {
            }
        });
    }
}
