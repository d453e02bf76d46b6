/*
 * Loads one house project by id through FindHouseService and routes the outcome to an
 * IHouseProjectView. getHouseProjectData hands the service call and a callback to
 * BasePresenter.requestDate. Every branch of that callback first closes the view's refresh
 * indicator, then shows either the loaded bean or an error message paired with an icon.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IHouseProjectView;

public class HouseProjectPresenter extends BasePresenter {


    IHouseProjectView mHouseProjectView;
    FindHouseService findHouseService;
    UserStorage mUserStorage;

    @Inject
    HouseProjectPresenter(FindHouseService findHouseService, IHouseProjectView houseProjectView, UserStorage mUserStorage) {
        this.mHouseProjectView = houseProjectView;
        this.findHouseService = findHouseService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * firstLoad picks the loading mode passed to requestDate: true sends "PAGE_LOADING" and false
     * sends null. Because the Boolean is unboxed in the ternary, a null argument throws
     * NullPointerException before any request is made.
     */
    public void getHouseProjectData(String id, final Boolean firstLoad) {
        requestDate(this.findHouseService.getHouseProjectDataService(id), firstLoad ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mHouseProjectView.closeRefresh();
                HouseProjectBean houseProjectBean = (HouseProjectBean) o;
                // A response that parses but lacks its obj payload is treated as a system error
                // instead of being shown.
                if (houseProjectBean != null && houseProjectBean.getObj() != null) {
                    mHouseProjectView.showSuccess(houseProjectBean);
                } else {
                    mHouseProjectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onFaild(Object o) {
                mHouseProjectView.closeRefresh();
                BaseBean baseBean = (BaseBean) o;
                // The server's own msg is preferred; a null bean or an empty msg falls back to the
                // generic error text.
                mHouseProjectView.showNetError(baseBean != null && StringUtils.isNotEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.ic_system_error);
            }

            @Override
            public void onNetWorkError(String msg) {
                mHouseProjectView.closeRefresh();
                // Connectivity is checked at the moment of failure: with no connection the network
                // icon is shown, otherwise the system error icon.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    mHouseProjectView.showNetError("网络去火星了", R.mipmap.icon_net_error);
                } else {
                    mHouseProjectView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }
        });
    }

    @Override
    protected BaseView getView() {
        return mHouseProjectView;
    }
}
