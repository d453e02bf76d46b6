/*
 * Drives the house detail screen: each public method builds a FindHouseService call and passes it
 * to the inherited requestDate or requestDateNew together with an optional loading tag and an
 * anonymous BaseCallBack. The callbacks cast the result object to the bean type the call returns
 * and forward its contents to IFindHouseDetailView, so the view, the service and UserStorage are
 * shared by every request. The collect-status query runs only for a logged-in user. getView hands
 * the same injected view back to BasePresenter.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import android.text.TextUtils;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import javax.inject.Inject;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseDetailView;

public class FindHouseDetailPresent extends BasePresenter {

    IFindHouseDetailView iFindHouseDetailView;
    FindHouseService findHouseService;
    UserStorage mUserStorage;

    @Inject
    FindHouseDetailPresent(FindHouseService findHouseService, IFindHouseDetailView iFindHouseDetailView, UserStorage mUserStorage) {
        this.iFindHouseDetailView = iFindHouseDetailView;
        this.findHouseService = findHouseService;
        this.mUserStorage = mUserStorage;

    }

    /**
     * 获取房源详情及分享数据
     */

    public void getHouseDetailShare(final String houseId, int ambitusRoomsCount) {

        // The room count is sent as a string by concatenating it with "", so 3 becomes "3". Unlike
        // the other requests here, this one goes through requestDateNew.
        requestDateNew(findHouseService.getHouseDetailShare(houseId, "" + ambitusRoomsCount), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                FindHouseDetailBean findHouseBean = (FindHouseDetailBean) baseBean;
                // A null bean shows the empty view with a message and icon. A non-null bean is
                // forwarded even when getObj() is null.
                if (findHouseBean != null) {
                    iFindHouseDetailView.getHouseInfoSuccess(findHouseBean.getObj());
                } else {
                    iFindHouseDetailView.showEmptyView("没有该房子详情", wj.retroaction.activity.app.findhousemodule.R.mipmap.icon_no_date_baoxiu);
                }
            }

            // Failures and network errors are ignored here, so the view receives no callback for
            // them.
            @Override
            public void onFaild(Object baseBean) {

            }

            @Override
            public void onNetWorkError(String NetWorkError) {

            }
        });
    }

    /**
     * 获取整租房源详情
     */

    public void getHouseDetailEntire(final String houseId, int ambitusRoomsCount) {

        requestDate(findHouseService.getHouseDetailEntire(houseId, "" + ambitusRoomsCount), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                FindHouseDetailBean findHouseBean = (FindHouseDetailBean) baseBean;
                // A null bean or a null obj produces no view call at all; only onFaild reports
                // getHouseInfoError to the view.
                if (findHouseBean != null && findHouseBean.getObj() != null) {
                    iFindHouseDetailView.getHouseInfoSuccess(findHouseBean.getObj());
                }
            }

            @Override
            public void onFaild(Object baseBean) {
                iFindHouseDetailView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String NetWorkError) {

            }
        });
    }

    /**
     * 获取用户房子是否收藏
     */

    public void getHouseIsCollect(String houseId, String localDate, String rentType) {
        // When the user is not logged in, nothing is requested and the view gets no callback.
        if (mUserStorage.isLogin()) {
            //用户登陆后才查询房源是否收藏

            requestDate(findHouseService.getIsCollect(houseId, localDate, rentType), null, new BaseCallBack() {
                @Override
                public void onSuccess(Object baseBean) {
                    HouseIsCollectBean bean = (HouseIsCollectBean) baseBean;
                    if (bean != null && bean.getObj() != null) {
                        String love = bean.getObj().getLove();
                        // love passes through StringUtils.filterNull and is then parsed, so "1"
                        // gives 1. A non-numeric string makes Integer.parseInt throw
                        // NumberFormatException.
                        iFindHouseDetailView.getIsCollect(Integer.parseInt(StringUtils.filterNull(love)));
                    } else {
                        iFindHouseDetailView.getIsCollectError(baseBean);
                    }
                }

                @Override
                public void onFaild(Object baseBean) {
                    iFindHouseDetailView.getIsCollectError(baseBean);
                }

                @Override
                public void onNetWorkError(String NetWorkError) {
                    // This path shows the toast directly through ToastUtil instead of going
                    // through the view.
                    ToastUtil.showToast("网络去火星了");
                }
            });
        }
    }

    /**
     * 收藏或取消收藏房源
     */

    public void setCollect(String houseId, String localDate, int isLove, String rentType) {
        // There is no login check here. isLove is sent as given, and the view is told the state
        // the server returns.
        requestDate(findHouseService.setCollect(houseId, localDate, isLove, rentType), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                SetHouseCollectBean bean = (SetHouseCollectBean) baseBean;
                if (bean != null && bean.getObj() != null) {
                    String love = bean.getObj().getLove();
                    // The server's love value is reported, not the isLove argument. A null bean or
                    // obj produces no view call.
                    iFindHouseDetailView.setCollectSuccess(Integer.parseInt(StringUtils.filterNull(love)));
                }
            }

            @Override
            public void onFaild(Object baseBean) {
                // The failure object is cast to BaseBean. Its msg is shown when it is non-empty;
                // otherwise, or when the bean is null, the generic message is shown.
                BaseBean bean = (BaseBean) baseBean;
                iFindHouseDetailView.showToast(bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "对不起，出错了");
            }

            @Override
            public void onNetWorkError(String NetWorkError) {
                // Connectivity is checked through the application context so that being offline
                // gets a different toast from other network errors.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    iFindHouseDetailView.showToast("网络去火星了");
                } else {
                    iFindHouseDetailView.showToast("对不起，出错了");
                }
            }
        });
    }

    /**
     * 统计房源点击率
     */

    public void statisticsHouse(String houseId, String rentType) {

        requestDate(findHouseService.statisticsHouse(houseId, rentType), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                // Only success is forwarded, as the raw result object; failures and network errors
                // are ignored.
                iFindHouseDetailView.statisticsSuccess(baseBean);
            }

            @Override
            public void onFaild(Object baseBean) {

            }

            @Override
            public void onNetWorkError(String NetWorkError) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        return iFindHouseDetailView;
    }
}
