/*
 * Callbacks a help-center screen implements on top of BaseView; MinePresenter drives
 * setEnableRight, setUserInfoSuccess, getSuggestSuccess and getSuggestFailed from its request
 * results.
 */
package wj.retroaction.activity.app.mine_module.help_center.view;

import com.android.baselibrary.base.BaseView;

public interface HelpCenterView extends BaseView{
    void setEnableRight();

    void setUserInfoFailed();

    void setUserInfoSuccess(Object obj);


    void getSuggestSuccess(Object obj);

    void getSuggestFailed();

    void getNovicePackSuccessed(Object userInfoBean);

    void getNovicePackFailed(Object obj);
}
