package wj.retroaction.app.activity.main_module.view;

import com.android.baselibrary.base.BaseView;

/**
 * Results of user-info updates, passed as Object for the view to cast. (This mine tab makes no
 * novice-pack request, so it has no novice-pack callbacks.)
 */
public interface MineView extends BaseView {
    void setUserInfoSuccess(Object object);

    void setUserInfoFailed();
}
