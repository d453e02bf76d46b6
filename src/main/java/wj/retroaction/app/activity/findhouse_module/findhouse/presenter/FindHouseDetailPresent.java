/*
 * Loads house detail data and runs related actions for a detail screen. Each public method builds
 * one FindHouseService call and hands it to the base presenter's request helper with a loading tag
 * or null. It then turns the success, failure or network-error callback into calls on the injected
 * IFindHouseDetailView. The only shared state is the three injected fields, set once in the
 * constructor. No method depends on another having run first, but getHouseIsCollect sends nothing
 * unless UserStorage reports a login.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.bean.findhouse.FindHouseDetailBean;
import com.android.businesslibrary.bean.findhouse.HouseIsCollectBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseDetailView;

/**
 * @description 描述：房源详情的presenter
 */
public class FindHouseDetailPresent extends BasePresenter {


    /**
     * Every callback reports to this view, and getView hands it to BasePresenter.
     */
    IFindHouseDetailView iFindHouseDetailView;
    FindHouseService findHouseService;
    /**
     * Read only by getHouseIsCollect, to decide whether the collect-state request is sent.
     */
    UserStorage mUserStorage;


    /**
     * Built by dependency injection; the factory passes the service, then the view, then the
     * storage.
     */
    @Inject
    FindHouseDetailPresent(FindHouseService findHouseService, IFindHouseDetailView iFindHouseDetailView, UserStorage mUserStorage) {
        this.iFindHouseDetailView = iFindHouseDetailView;
        this.findHouseService = findHouseService;
        this.mUserStorage = mUserStorage;
    }

    /**
     * 合租查看更多获取房源详情分享的presenter
     *
     * @param houseID
     */
    public void getHouseDetailShare(String houseID, final int serialNum) {
        // serialNum is sent as its decimal text, so 3 becomes "3"; unlike the other methods here,
        // this one goes through requestDateNew rather than requestDate.
        requestDateNew(findHouseService.getHouseDetailShare(houseID, serialNum + ""), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                FindHouseDetailBean findHouseBean = (FindHouseDetailBean) obj;
                // A null body shows the empty view; a non-null body is passed on even when its
                // getObj() is null.
                if (findHouseBean != null) {
                    iFindHouseDetailView.getHouseInfoSuccess(findHouseBean.getObj());
                } else {
                    iFindHouseDetailView.showEmptyView("没有该房子详情", R.mipmap.icon_no_date_baoxiu);
                }
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {
            }
        });
    }

    /**
     * 集中式的获取房间详情
     *
     * @param houseID
     */
    public void getHouseDetailEntire(String houseID, final int serialNum) {
        requestDate(findHouseService.getHouseDetailEntire(houseID, serialNum + ""), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                FindHouseDetailBean findHouseBean = (FindHouseDetailBean) obj;
                // Success reaches the view only when both the bean and its payload are present;
                // otherwise the view gets no call at all.
                if (findHouseBean != null && findHouseBean.getObj() != null) {
                    iFindHouseDetailView.getHouseInfoSuccess(findHouseBean.getObj());
                }
            }

            @Override
            public void onFaild(Object obj) {
                // A server-side failure becomes the view's error state, and the failure object is
                // not passed along.
                iFindHouseDetailView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }


    /**
     * 获取房型、房间是否收藏，仅在已登录时请求
     */
    public void getHouseIsCollect(String userID, String objectID, String projectType) {
        // When not logged in, nothing is requested and the view gets no callback, so it keeps
        // whatever collect state it already showed.
        if (mUserStorage.isLogin()) {
            requestDate(findHouseService.getIsCollect(userID, objectID, projectType), null, new BaseCallBack() {
                @Override
                public void onSuccess(Object obj) {
                    HouseIsCollectBean bean = (HouseIsCollectBean) obj;
                    if (bean != null && bean.getObj() != null) {
                        // After StringUtils.filterNull, the love value must parse as a decimal
                        // integer, so "1" gives 1; any other text makes Integer.parseInt throw
                        // NumberFormatException.
                        iFindHouseDetailView.getIsCollect(Integer.parseInt(StringUtils.filterNull(bean.getObj().getLove())));
                    } else {
                        // A missing bean or payload goes through the same error callback as a
                        // server failure, with the raw object passed on.
                        iFindHouseDetailView.getIsCollectError(obj);
                    }
                }

                @Override
                public void onFaild(Object obj) {
                    iFindHouseDetailView.getIsCollectError(obj);
                }

                @Override
                public void onNetWorkError(String errorMsg) {
                    iFindHouseDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                }
            });
        }

    }


    /**
     * 设置房源的收藏状态
     *
     * @param isCollect 是否收藏
     * @param projectType
     */
    public void setCollect(String userID, String objectID, final int isCollect, String projectType) {
        // isCollect is the requested state, but the view is told the state the server sends back,
        // not this argument.
        requestDate(findHouseService.setCollect(userID, objectID, isCollect, projectType), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                SetHouseCollectBean bean = (SetHouseCollectBean) obj;
                if (bean != null && bean.getObj() != null) {
                    String isLove = bean.getObj().getLove();
                    // The same parsing rule as in getHouseIsCollect applies: love text that is not
                    // numeric throws NumberFormatException.
                    iFindHouseDetailView.setCollectSuccess(Integer.parseInt(StringUtils.filterNull(isLove)));
                }
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Shows the server's message when the failure object is a BaseBean with non-empty
                // text; otherwise it shows the generic error tip.
                iFindHouseDetailView.showTopTip(baseBean != null && !TextUtils.isEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了", R.mipmap.icon_tipview_failed);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Connectivity is checked when the error arrives: with no connection the network
                // tip is shown, and with a live connection the generic error tip, both with the
                // failed icon.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    iFindHouseDetailView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
                } else {
                    iFindHouseDetailView.showTopTip("对不起，出错了", R.mipmap.icon_tipview_failed);
                }
            }
        });
    }

    /**
     * 房源统计
     *
     * @param houseId
     * @param rentType
     */
    public void statisticsHouse(String houseId, String rentType) {
        // Sends a statistics request for one house; only success reaches the view, which gets the
        // raw response.
        requestDate(findHouseService.statisticsHouse(houseId, rentType), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                iFindHouseDetailView.statisticsSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {
            }
        });
    }

    /**
     *  房源信息详情拨打电话信息
     */
    public void getPhoneInfo(String uId) {

        // The constant "APP" is sent as the second service argument, here and in
        // recoveryVirtualNum.
        requestDate(findHouseService.getPhoneInfoService(uId,"APP"), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                iFindHouseDetailView.getPhoneSuccess(obj);
            }

            @Override
            public void onFaild(Object obj) {
                iFindHouseDetailView.getPhoneFail(obj);
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Network errors go to the same failure callback as server failures, but they
                // carry the error string instead of a response object.
                iFindHouseDetailView.getPhoneFail(errorMsg);
            }
        });
    }

    /**
     *  回收虚拟通话号码
     */
    public void recoveryVirtualNum(String uId, String virtualNum) {

        // Returns the virtual number to the server; every outcome is only logged at error level
        // and never shown in the view.
        requestDate(findHouseService.recoveryVirtualNumService(uId, "APP",virtualNum), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                // Log.e is given baseBean.getMsg(), or an empty string when the bean or message is null.
                Log.e("recoveryVirtualNum", baseBean != null && baseBean.getMsg() != null ? baseBean.getMsg() : "");
            }

            @Override
            public void onFaild(Object obj) {
                BaseBean baseBean = (BaseBean) obj;
                Log.e("recoveryVirtualNum", baseBean != null && baseBean.getMsg() != null ? baseBean.getMsg() : "");
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                Log.e("recoveryVirtualNum", errorMsg);
            }
        });
    }

    /**
     * Gives BasePresenter the injected view.
     */
    @Override
    protected BaseView getView() {
        return iFindHouseDetailView;
    }
}
