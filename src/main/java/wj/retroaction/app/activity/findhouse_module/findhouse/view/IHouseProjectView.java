/*
 * Callbacks that hand a loaded HouseProjectBean to the view and tell it to stop its refresh
 * indicator.
 */
package wj.retroaction.app.activity.findhouse_module.findhouse.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.findhouse_module.findhouse.bean.HouseProjectBean;

public interface IHouseProjectView extends BaseView {

    void showSuccess(HouseProjectBean baseBean);

    void closeRefresh();

}
