/*
 * Loads data for a house-finding screen: paged house lists, a city's town list, metro data for the
 * current city and a project display block. Every request goes through BasePresenter.requestDate
 * and is reported to the injected FindHouseView. The requests are independent, and the only shared
 * state is the injected view and service. The two getHouseInfo overloads send the same service
 * call but show results differently. The one-argument form adds a result-count tip on page 1 and
 * treats a zero count as an error, while the two-argument form passes the data straight through.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.base.BaseApplication;
import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.NetWorkUtils;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.R;
import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;
import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.FindHouseView;

public class FindHousePresenter extends BasePresenter {

    FindHouseView findHouseView;
    FindHouseService findHouseService;


    @Inject
    FindHousePresenter(FindHouseService findHouseService, FindHouseView findHouseView) {
        this.findHouseView = findHouseView;
        this.findHouseService = findHouseService;
    }

    /**
     * 获取房源列表信息的presenter
     */

    public void getHouseInfo(FindHouseRequestBean requestBean) {

        FindHouseRequestBean tempRequestBean = requestBean;
        requestDate(findHouseService.getHouseInfo(tempRequestBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {

                FindHouseBean findHouseBean = (FindHouseBean) obj;

                // Only page 1 can show the tip, and a count of exactly 1 is skipped: count 25 on
                // page 1 shows a tip with 25, count 1 shows none, and later pages never show one.
                if (requestBean != null && requestBean.getPage() == 1) {
                    if (findHouseBean.getCount() != 1) {
                        findHouseView.showTopTip("共找到" + findHouseBean.getCount() + "条房源", R.mipmap.icon_tipview_success);
                    }
                }

                // A zero count goes to the error callback after the tip above: page 1 with count 0
                // shows the tip with 0 and then the error state.
                if (findHouseBean != null && findHouseBean.getCount() == 0) {
                    findHouseView.getHouseInfoError();
                } else {
                    findHouseView.getHouseInfoSuccess(findHouseBean.getData());
                }
            }

            @Override
            public void onFaild(Object obj) {
                findHouseView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Network errors use the view's own networkError callback rather than a top tip.
                findHouseView.networkError();
            }
        });
    }

    /**
     * 获取房源列表信息的presenter
     *
     * @param requestBean
     * @param cityChange
     */
    public void getHouseInfo(FindHouseRequestBean requestBean, String cityChange) {

        // Sends the same service call as the one-argument overload, but success always forwards
        // getData(), with no count tip and no zero check.
        requestDate(findHouseService.getHouseInfo(requestBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {

                FindHouseBean findHouseBean = (FindHouseBean) obj;

                findHouseView.getHouseInfoSuccess(findHouseBean.getData());
            }

            @Override
            public void onFaild(Object obj) {
                findHouseView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                // Here network errors show a top tip instead of calling networkError.
                findHouseView.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }

    /**
     * 获取城市信息
     */
    public void getCityInfo(String cityCode) {
        requestDate(findHouseService.getCityInfo(cityCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                CityInfoBean citybean = (CityInfoBean) obj;
                // The view hears about a city only when its town list is non-null and non-empty;
                // an empty list gives no callback.
                if (citybean.getTownData() != null && citybean.getTownData().size() > 0) {
                    findHouseView.getCityListSuccess(obj);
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

    public void getMetroInfo() {

        // The city code is read from LocationManager at call time and converted with
        // getCityPostCode before sending, so the metro data follows the current location.
        String cityCode = LocationManager.getCityPostCode(LocationManager.getCityCode());
        requestDate(findHouseService.getMetroInfo(cityCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {

                if (obj != null) {

                    MetroInfoBean metroInfoBean = (MetroInfoBean) obj;

                    if (metroInfoBean != null) {
                        findHouseView.getMetroinfoSuccess(metroInfoBean);
                    }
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
     * 房源项目展示模块
     *
     * @param id
     */
    public void getHouseProjectData(String id, final Boolean firstLoad) {
        // firstLoad is unboxed, so it must not be null; true sends the "PAGE_LOADING" tag and
        // false sends no tag.
        requestDate(findHouseService.getHouseProjectDataService(id), firstLoad ? "PAGE_LOADING" : null, new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                // closeRefresh runs first in all three callbacks, so the refresh state ends
                // whatever the outcome.
                findHouseView.closeRefresh();
                HouseProjectBean houseProjectBean = (HouseProjectBean) obj;
                // A missing body or payload shows the same error view as a server failure, with
                // the system-error icon.
                if (houseProjectBean != null && houseProjectBean.getObj() != null) {
                    findHouseView.showSuccess(houseProjectBean);
                } else {
                    findHouseView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }

            @Override
            public void onFaild(Object obj) {
                findHouseView.closeRefresh();
                BaseBean baseBean = (BaseBean) obj;
                // Shows the server's message when the failure object is a BaseBean with non-empty
                // text; otherwise it shows the generic error.
                findHouseView.showNetError(
                        baseBean != null && StringUtils.isNotEmpty(baseBean.getMsg()) ? baseBean.getMsg() : "对不起，出错了",
                        R.mipmap.ic_system_error
                );
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                findHouseView.closeRefresh();
                // Connectivity is checked when the error arrives: with no connection the network
                // tip is shown with the network icon, and otherwise the generic error with the
                // system-error icon.
                if (!NetWorkUtils.isNetworkConnected(BaseApplication.getInstance().getContext())) {
                    findHouseView.showNetError("网络去火星了", R.mipmap.icon_net_error);
                } else {
                    findHouseView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                }
            }
        });
    }


    /**
     * Gives BasePresenter the injected view.
     */
    @Override
    protected BaseView getView() {
        return findHouseView;
    }
}
