/*
 * View callbacks for the user info screen; every result arrives as an untyped Object.
 */
package wj.retroaction.activity.app.mine_module.userinfo.view;

import com.android.baselibrary.base.BaseView;

public interface UserInfoView extends BaseView {

    void setUserInfoSuccess(Object object);

    void getNovicePackSuccessed(Object object);

    void getNovicePackFailed(Object object);


}
