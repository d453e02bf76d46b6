/*
 * Backs the interests screen: loadProfessionalTypeList fetches the interest types and hands them
 * to IUserInterestsView, and saveInterests sends the chosen tag ids and, once the server accepts
 * them, records ids and names in UserStorage. Both requests go through the base class's
 * requestDateNew, the first with PAGE_LOADING and the second with DIALOG_LOADING.
 */
package wj.retroaction.app.activity.mine_module.userinfo.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.util.SPUtils;

import javax.inject.Inject;

import wj.retroaction.app.activity.mine_module.R;
import wj.retroaction.app.activity.mine_module.userinfo.bean.DegreeInfoBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsListBean;
import wj.retroaction.app.activity.mine_module.userinfo.retrofit.UserInfoService;
import wj.retroaction.app.activity.mine_module.userinfo.view.IUserInterestsView;

public class UserInterestsPresenter extends BasePresenter {
    private IUserInterestsView mUserInterestsView;
    private UserInfoService mUserInfoService;
    private UserStorage mUserStorage;

    @Inject
    public UserInterestsPresenter(IUserInterestsView userInterestsView, UserInfoService userInfoService, UserStorage userStorage) {
        this.mUserInterestsView = userInterestsView;
        this.mUserInfoService = userInfoService;
        this.mUserStorage = userStorage;
    }

    /**
     * 获取感兴趣的类型列表
     */

    public void loadProfessionalTypeList() {

        // A null or empty list counts as an error and shows the error state with the system error
        // icon, so the view's list method is only called with at least one item.
        requestDateNew(mUserInfoService.loadInterestsList(), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                UserInterestsListBean userInterestsListBean = (UserInterestsListBean) obj;

                if (userInterestsListBean.getObj() == null || userInterestsListBean.getObj().size() == 0) {
                    mUserInterestsView.showNetError("对不起，出错了", R.mipmap.ic_system_error);
                } else {
                    mUserInterestsView.showUserInterestsList(userInterestsListBean.getObj());

                }
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });
    }

    /**
     * 上传兴趣标签id，成功后在本地保存id和名称
     */
    public void saveInterests(final String interest_tag_ids, final String interest_tag_name) {

        // Only the ids go to the server; the name string is held by the callback and stored beside
        // the ids after success, so the caller must pass names that match those ids.
        requestDateNew(mUserInfoService.saveInterests(interest_tag_ids), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object obj) {
                DegreeInfoBean infoBean = (DegreeInfoBean) obj;
                // Caches the degree info from the response before storing the interests and
                // telling the view, in the same order as the profile updates in UserInfoPresenter.
                SPUtils.put("SP_MINE_DEGREEINFO", infoBean.getObj().getDegreeInfo());

                mUserStorage.saveInterests(interest_tag_ids, interest_tag_name);
                mUserInterestsView.saveInterestsSuccess();
            }

            @Override
            public void onFaild(Object obj) {

            }

            @Override
            public void onNetWorkError(String errorMsg) {

            }
        });

    }

    @Override
    protected BaseView getView() {
        // Returned to the base class as this presenter's view.
        return mUserInterestsView;
    }
}
