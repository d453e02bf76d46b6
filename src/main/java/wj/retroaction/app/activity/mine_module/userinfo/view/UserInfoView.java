/*
 * Defines the user info screen callbacks for user info results, novice pack success or failure,
 * birthday and sex changes, and an authentication warning.
 */
package wj.retroaction.app.activity.mine_module.userinfo.view;

import com.android.baselibrary.base.BaseView;

public interface UserInfoView extends BaseView {
    void setUserInfoSuccess(Object object);
    //获取新人大礼包
    void getNovicePackSuccessed(Object object);
    void getNovicePackFailed(Object object);
    //修改生日成功
    void setBirthdaySuccess(String birthday);
    //修改性别成功
    void setSexSuccess(int sex);

    void showAuthWarning();
}
