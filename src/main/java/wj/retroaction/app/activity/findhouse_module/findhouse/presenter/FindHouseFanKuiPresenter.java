/*
 * Drives a feedback screen: getFanKuiLabel loads the label choices and sendFanKuiInfo submits one
 * feedback entry. Each sends one FindHouseService call through requestDate and reports the outcome
 * to the injected IFindHouseFanKuiView. The two requests share no state beyond the injected view
 * and service.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.presenter;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.findhouse_module.findhouse.retrofit.FindHouseService;
import wj.retroaction.app.activity.findhouse_module.findhouse.view.IFindHouseFanKuiView;

/**
 * @description 描述：反馈页面的presenter
 */
public class FindHouseFanKuiPresenter extends BasePresenter {
    IFindHouseFanKuiView iFindHouseFanKuiView;
    FindHouseService findHouseService;

    /**
     * This constructor takes the view before the service, the reverse of FindHouseDetailPresent.
     */
    @Inject
    FindHouseFanKuiPresenter(IFindHouseFanKuiView iFindHouseFanKuiView, FindHouseService findHouseService) {
        this.iFindHouseFanKuiView = iFindHouseFanKuiView;
        this.findHouseService = findHouseService;
    }

    /**
     * 发送信息的service
     *
     * @param apartment_id
     * @param app_account
     * @param city_name
     * @param content
     * @param label_first_category
     * @param user_name
     * @param user_phone
     */
    public void sendFanKuiInfo(String apartment_id, String app_account, String city_name, String content,
                               String label_first_category, String user_name, String user_phone) {
        // The seven strings go to sendInfo in parameter order, with "DIALOG_LOADING" as the
        // loading tag, while label loading uses "PAGE_LOADING".
        requestDate(findHouseService.sendInfo(apartment_id, app_account, city_name, content,
                label_first_category, user_name, user_phone), "DIALOG_LOADING", new BaseCallBack() {
                    @Override
                    public void onSuccess(Object Obj) {
                        iFindHouseFanKuiView.fanKuiOnSuccess(Obj);
                    }

                    @Override
                    public void onFaild(Object Obj) {
                        // The failure object is cast to BaseBean and read directly, so the failure
                        // payload must be a non-null BaseBean.
                        BaseBean baseBean = (BaseBean) Obj;
                        iFindHouseFanKuiView.fanKuiOnFailed(baseBean.getMsg());
                    }

                    @Override
                    public void onNetWorkError(String errorMsg) {
                        // The view gets a fixed prefix directly followed by the raw network error
                        // text, with no separator.
                        iFindHouseFanKuiView.fanKuiOnFailed("网络错误" + errorMsg);
                    }
                });
    }

    /**
     * 获得反馈标签的
     */
    public void getFanKuiLabel() {
        requestDate(findHouseService.getFankuiLabelService(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object Obj) {
                iFindHouseFanKuiView.getLabelOnSuccess(Obj);
            }

            @Override
            public void onFaild(Object Obj) {
                // Both failure paths pass an empty string, so the view cannot tell a server
                // failure from a network error.
                iFindHouseFanKuiView.getLabelOnFailed("");
            }

            @Override
            public void onNetWorkError(String errorMsg) {
                iFindHouseFanKuiView.getLabelOnFailed("");
            }
        });
    }

    /**
     * Gives BasePresenter the injected view.
     */
    @Override
    protected BaseView getView() {
        return iFindHouseFanKuiView;
    }
}
