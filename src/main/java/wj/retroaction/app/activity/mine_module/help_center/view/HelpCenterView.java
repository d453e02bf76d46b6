/*
 * Callbacks a help-center screen implements on top of BaseView. MinePresenter here calls
 * setUserInfoSuccess, setEnableRight, getSuggestSuccess and getSuggestFailed.
 */
package wj.retroaction.app.activity.mine_module.help_center.view;

import com.android.baselibrary.base.BaseView;

public interface HelpCenterView extends BaseView {
    void setUserInfoSuccess(Object obj);
    void getNovicePackSuccessed(Object obj);

    void getNovicePackFailed(Object obj);
    void getSuggestSuccess(Object obj);

    void getSuggestFailed();
    void setUserInfoFailed();
    void setEnableRight();
}
