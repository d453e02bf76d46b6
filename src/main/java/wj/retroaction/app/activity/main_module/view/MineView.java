package wj.retroaction.app.activity.main_module.view;

import com.android.baselibrary.base.BaseView;

/**
 * Results of user-info updates, passed as Object for the view to cast. (Tree A's mine tab has no
 * novice-pack request, so the novice-pack callbacks of the older copy are left out.)
 */
public interface MineView extends BaseView {
    void setUserInfoSuccess(Object object);

    void setUserInfoFailed();
}
