/*
 * Screen contract for the about page: success receives the parsed response, and failure receives
 * the raw failure object.
 */
package wj.retroaction.activity.app.mine_module.setting.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.activity.app.mine_module.setting.bean.Response_HomeInfo;

public interface IAboutView extends BaseView {

    void OnSuccessed(Response_HomeInfo bean);

    void OnFailed(Object o);

}
