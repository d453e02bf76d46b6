/*
 * Loads the progress steps of one cleaning order for the progress screen. getCleanProgress sends
 * the order id through requestDateNew with full-page loading. On success, it either passes the
 * step list to ICleanProgressView or shows an empty view. getView exposes that same view to the
 * base class.
 */
package wj.retroaction.app.activity.service_module.clean.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.service_module.R;
import wj.retroaction.app.activity.service_module.clean.bean.CleanProgressObjectBean;
import wj.retroaction.app.activity.service_module.clean.retrofit.CleanService;
import wj.retroaction.app.activity.service_module.clean.view.ICleanProgressView;

public class CleanProgressPresenter extends BasePresenter {
    private ICleanProgressView mCleanProgressView;
    private CleanService mCleanService;
    private UserStorage mUserStorage;


    @Inject
    public CleanProgressPresenter(ICleanProgressView cleanProgressView, CleanService cleanService, UserStorage userStorage) {
        mCleanProgressView = cleanProgressView;
        mCleanService = cleanService;
        mUserStorage = userStorage;
    }

    @Override
    protected BaseView getView() {
        return mCleanProgressView;
    }

    public void getCleanProgress(String cleanId) {
        // The loading type is always PAGE_LOADING, because this screen has no refresh or dialog
        // mode.
        requestDateNew(mCleanService.getCleanProgress(cleanId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                CleanProgressObjectBean item = (CleanProgressObjectBean) o;

                // A null list and an empty list both count as no progress. For example, a body
                // whose obj has zero entries shows the empty view with the invalid-order icon
                // instead of calling getProgressSuccess.
                if (item.getObj() != null && item.getObj().size() > 0) {
                    mCleanProgressView.getProgressSuccess(item.getObj());
                } else {
                    mCleanProgressView.showEmptyView("订单失效了",R.mipmap.icon_system_invalid);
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
