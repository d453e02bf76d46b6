/*
 * Callbacks through which a find-house screen receives house, city-list and metro results, network
 * failures, the end of a refresh, and project data.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;

public interface FindHouseView extends BaseView {
    void getHouseInfoSuccess(Object baseBean);
    void getHouseInfoError();
    void getCityListSuccess(Object baseBean);
    void getCityListError();

    void getMetroinfoSuccess(Object baseBean);
    void getMetroinfoError(Object baseBean);
    void networkError();
    void closeRefresh();
    /**
     * Same signature as in IHouseProjectView, so a class implementing both interfaces needs only
     * one method for each.
     */
    void showSuccess(HouseProjectBean baseBean);
}
