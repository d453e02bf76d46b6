/*
 * Defines the callbacks an interests screen implements: one receives the first-level interest list
 * to show, the other reports a saved selection.
 */
package wj.retroaction.app.activity.mine_module.userinfo.view;

import com.android.baselibrary.base.BaseView;

import java.util.List;

import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsFirstBean;

public interface IUserInterestsView extends BaseView {
    void showUserInterestsList(List<UserInterestsFirstBean> userInterestsFirstBeanList);
    void saveInterestsSuccess();
}
