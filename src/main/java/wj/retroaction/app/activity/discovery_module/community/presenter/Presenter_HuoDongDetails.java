/*
 * Drives the activity details screen through View_HuoDongDetails with three service calls: loading
 * the details, setting a favorite and sending a statistics request for a project. Each call passes
 * the service's request to an inherited request helper together with a loading style name and a
 * callback. Only the callbacks that call mView_HuoDongDetails change anything on screen.
 */
package wj.retroaction.app.activity.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;

import javax.inject.Inject;

import wj.retroaction.app.activity.discovery_module.R;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.app.activity.discovery_module.community.view.View_HuoDongDetails;

public class Presenter_HuoDongDetails extends BasePresenter {
    private View_HuoDongDetails mView_HuoDongDetails;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Inject
    public Presenter_HuoDongDetails(View_HuoDongDetails view_HuoDongDetails, CommunityService communityService,
                                    UserStorage userStorage) {
        mView_HuoDongDetails = view_HuoDongDetails;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    /**
     * Uses requestDateNew with "PAGE_LOADING". On success the whole Response_HuoDongDetails bean
     * goes to showHuoDongDetails, and both failure callbacks leave the view as it is.
     */
    public void loadDetails(int activityId){
        requestDateNew(mCommunityService.getHuoDongDetails(activityId), "PAGE_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongDetails bean = (Response_HuoDongDetails)o;
                mView_HuoDongDetails.showHuoDongDetails(bean);
            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    /**
     * 收藏活动
     * @param activityId 活动ID
     */
    public void huodongFavorite(int activityId, int islove, int projectType){
        // activityId, islove and projectType go to the service unchanged, and the loading style is
        // null, unlike the page loads. Success calls huodongFavorite with an empty string, a
        // server failure calls huodongFavoriteError, and a network error shows a top tip with the
        // failed icon.
        requestDate(mCommunityService.huodongFavorite(activityId, islove, projectType), null, new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                mView_HuoDongDetails.huodongFavorite("");
            }

            @Override
            public void onFaild(Object msg) {
                mView_HuoDongDetails.huodongFavoriteError();
            }

            @Override
            public void onNetWorkError(String msg) {
                mView_HuoDongDetails.showTopTip("网络去火星了", R.mipmap.icon_tipview_failed);
            }
        });
    }

    /**
     * 活动统计
     */
    public void activityStatistics(String projectId){
        // Sends the project id with "DIALOG_LOADING" through requestDateNew. None of the three
        // callbacks pass anything to the view, so the caller gets no result back.
        requestDateNew(mCommunityService.openActivityStatistics(projectId), "DIALOG_LOADING", new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFaild(Object msg) {

            }

            @Override
            public void onNetWorkError(String msg) {

            }
        });
    }

    @Override
    protected BaseView getView() {
        return mView_HuoDongDetails;
    }
}
