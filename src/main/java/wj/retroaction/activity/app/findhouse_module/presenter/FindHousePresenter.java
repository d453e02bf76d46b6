/*
 * Loads the house list, district data and metro data for the search screen through
 * FindHouseService and passes results to FindHouseView. Each method hands a service call and an
 * anonymous BaseCallBack to the inherited requestDate with no loading tag. The callbacks cast the
 * result to the expected bean and choose which view method to call. getView returns the injected
 * view to BasePresenter.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;
import com.android.businesslibrary.LocationManager;
import com.android.businesslibrary.bean.findhouse.CityInfoBean;
import com.android.businesslibrary.bean.findhouse.FindHouseBean;
import com.android.businesslibrary.bean.findhouse.FindHouseRequestBean;
import com.android.businesslibrary.bean.findhouse.MetroInfoBean;

import javax.inject.Inject;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.FindHouseView;

/**
 * Describe:房源Presenter
 */
public class FindHousePresenter extends BasePresenter {

    FindHouseView findHouseView;
    FindHouseService findHouseService;

    /**
     * Built by FindHousePresenter_Factory with the service first and the view second.
     */
    @Inject
    FindHousePresenter(FindHouseService findHouseService, FindHouseView findHouseView) {
        this.findHouseView = findHouseView;
        this.findHouseService = findHouseService;
    }

    /**
     * 获取房源数据
     */

    public void getHouseInfo(FindHouseRequestBean requestBean) {

        // requestBean is read inside the callback, so it must stay effectively final within this
        // method.
        requestDate(findHouseService.getHouseInfo(requestBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                FindHouseBean findHouseBean = (FindHouseBean) baseBean;
                // For page 1, a count other than 1 shows a toast. For example, a count of 12 shows
                // "共找到12条房源", and a count of 1 shows nothing.
                if (requestBean != null && requestBean.getPage() == 1) {
                    if (findHouseBean.getCount() != 1) {
                        ToastUtil.showToast("共找到" + findHouseBean.getCount() + "条房源");
                    }
                }
                // A count of 0 goes to getHouseInfoError instead of getHouseInfoSuccess, so an
                // empty result shows as an error.
                if (findHouseBean != null && findHouseBean.getCount() == 0) {
                    findHouseView.getHouseInfoError();
                } else {
                    findHouseView.getHouseInfoSuccess(findHouseBean.getData());
                }
            }

            @Override
            public void onFaild(Object baseBean) {
                findHouseView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String NetWorkError) {
                findHouseView.networkError();
            }
        });
    }

    /**
     * Compared with the one-argument version, data is always forwarded with no count check or
     * page-1 toast, and a network error shows a toast instead of calling networkError.
     */
    public void getHouseInfo(FindHouseRequestBean requestBean, String cityChange) {

        requestDate(findHouseService.getHouseInfo(requestBean), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                FindHouseBean findHouseBean = (FindHouseBean) baseBean;
                findHouseView.getHouseInfoSuccess(findHouseBean.getData());
            }

            @Override
            public void onFaild(Object baseBean) {
                findHouseView.getHouseInfoError();
            }

            @Override
            public void onNetWorkError(String NetWorkError) {
                ToastUtil.showToast("网络去火星了");
            }
        });
    }
    /**
     * 获取区县信息
     */

    public void getCityInfo(String cityCode) {

        requestDate(findHouseService.getCityInfo(cityCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                CityInfoBean citybean = (CityInfoBean) baseBean;
                // The bean is forwarded only when its town list is non-null and non-empty; the
                // original result object is passed, not the list.
                if(citybean.getTownData()!=null&&citybean.getTownData().size()>0){
                    findHouseView.getCityListSuccess(baseBean);
                }
            }

            // Failures and network errors are ignored, so the view keeps its previous district
            // data.
            @Override
            public void onFaild(Object baseBean) {

            }

            @Override
            public void onNetWorkError(String NetWorkError) {

            }
        });
    }

    /**
     * 获取地铁信息
     */

    public void getMetroInfo() {
        // The request code comes from LocationManager's current city code, converted by
        // getCityPostCode.
        String cityCode = LocationManager.getCityPostCode(LocationManager.getCityCode());

        requestDate(findHouseService.getMetroInfo(cityCode), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {

                // Only a non-null result is cast and forwarded to getMetroinfoSuccess; failures
                // and network errors produce no view call.
                if (baseBean != null) {
                    MetroInfoBean metroinfobean = (MetroInfoBean) baseBean;
                    if (metroinfobean != null) {
                        findHouseView.getMetroinfoSuccess(metroinfobean);
                    }
                }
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
        return findHouseView;
    }
}
