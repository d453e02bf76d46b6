/*
 * Handles the feedback screen: it submits feedback text and loads the feedback label list through
 * FindHouseService and reports both outcomes to IFindHouseFanKuiView. Each method hands a service
 * call, a loading tag and an anonymous BaseCallBack to the inherited requestDate. The callbacks
 * map success, server failure and network error onto the view's success and failure methods.
 * getView exposes the injected view to BasePresenter.
 */
package wj.retroaction.activity.app.findhouse_module.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.activity.app.findhouse_module.retrofit.FindHouseService;
import wj.retroaction.activity.app.findhouse_module.view.IFindHouseFanKuiView;

public class FindHouseFanKuiPresenter extends BasePresenter{

    IFindHouseFanKuiView iFindHouseFanKuiView;
    FindHouseService findHouseService;

    /**
     * The parameter order is view then service, the reverse of the other presenters here;
     * FindHouseFanKuiPresenter_Factory follows this order.
     */
    @Inject
    FindHouseFanKuiPresenter(IFindHouseFanKuiView iFindHouseFanKuiView, FindHouseService findHouseService) {
        this.iFindHouseFanKuiView = iFindHouseFanKuiView;
        this.findHouseService = findHouseService;
    }

    /**
     * 提交反馈信息
     */

    public void sendFanKuiInfo(String apartment_id,String app_type,String city_name,String content,String label_first_category,String user_name,String user_phone) {
            // The seven strings are forwarded to sendInfo positionally, so the argument order must
            // match the service method. The request runs with the "DIALOG_LOADING" tag.
            requestDate(findHouseService.sendInfo(apartment_id,app_type,city_name,content,label_first_category,user_name,user_phone), "DIALOG_LOADING",  new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                iFindHouseFanKuiView.fanKuiOnSuccess(baseBean);
            }

            @Override
            public void onFaild(Object baseBean) {
                // Assumes the failure object is a BaseBean and passes its msg to the view. A
                // network error instead passes "网络错误" followed by the error text.
                BaseBean baseRes = (BaseBean)baseBean;
                iFindHouseFanKuiView.fanKuiOnFailed(baseRes.getMsg());
            }
            @Override
            public void onNetWorkError(String NetWorkError) {
                iFindHouseFanKuiView.fanKuiOnFailed("网络错误"+NetWorkError);
            }
        });
    }

    /**
     * 获取反馈标签栏数据
     */

    public void getFanKuiLabel() {
        requestDate(findHouseService.getFankuiLabelService(), "PAGE_LOADING",   new BaseCallBack() {
            @Override
            public void onSuccess(Object baseBean) {
                iFindHouseFanKuiView.getLabelOnSuccess(baseBean);
            }

            // Both failure and network error report an empty string, so the view cannot tell them
            // apart.
            @Override
            public void onFaild(Object baseBean) {
                iFindHouseFanKuiView.getLabelOnFailed("");
            }
            @Override
            public void onNetWorkError(String NetWorkError) {
                iFindHouseFanKuiView.getLabelOnFailed("");
            }
        });
    }

    @Override
    protected BaseView getView() {
        return iFindHouseFanKuiView;
    }
}
