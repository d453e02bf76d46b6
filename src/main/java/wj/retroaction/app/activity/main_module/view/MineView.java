package wj.retroaction.activity.app.mainmodule.view;

import com.android.baselibrary.base.BaseView;

/**
 * Results of user-info updates and the novice coupon request, passed as Object for the view to
 * cast.
 */
public interface MineView extends BaseView {
    void setUserInfoSuccess(Object object);

    void setUserInfoFailed();

    void getNovicePackSuccessed(Object object);

    void getNovicePackFailed(Object object);
}
