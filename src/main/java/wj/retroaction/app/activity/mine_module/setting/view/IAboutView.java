package wj.retroaction.app.activity.mine_module.setting.view;

import com.android.baselibrary.base.BaseView;

import wj.retroaction.app.activity.mine_module.setting.bean.Response_HomeInfo;

public interface IAboutView extends BaseView {

    /**
     * Called once the about info has loaded and is not null.
     */
    void OnSuccessed(Response_HomeInfo response_homeInfo);

    /**
     * Gets the raw failure object, which AboutPresenter casts to BaseBean.
     */
    void OnFailed(Object o);

    /** The content is back in place of the loading, empty or error view (BaseActivity does it). */
    void refreshView();
}
