/*
 * Drives the activity details screen through View_HuoDongDetails with three independent
 * CommunityService calls: loading the details, setting the favourite state and sending an activity
 * statistics request. Each passes a service Observable, a load style and a BaseCallBack to a
 * BasePresenter request method. Of the three, only the favourite call reports failures.
 */
package wj.retroaction.activity.app.discovery_module.community.presenter;

import com.android.baselibrary.UserStorage;
import com.android.baselibrary.base.BaseCallBack;
import com.android.baselibrary.base.BasePresenter;
import com.android.baselibrary.base.BaseView;
import com.android.baselibrary.widget.toast.ToastUtil;

import javax.inject.Inject;

import wj.retroaction.activity.app.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.activity.app.discovery_module.community.retrofit.CommunityService;
import wj.retroaction.activity.app.discovery_module.community.view.View_HuoDongDetails;

public class Presenter_HuoDongDetails extends BasePresenter {
    private View_HuoDongDetails mView_HuoDongDetails;
    private CommunityService mCommunityService;
    private UserStorage mUserStorage;

    @Override
    protected BaseView getView() {
        return mView_HuoDongDetails;
    }

    @Inject
    public Presenter_HuoDongDetails(View_HuoDongDetails view, CommunityService communityService, UserStorage userStorage) {
        mView_HuoDongDetails = view;
        mCommunityService = communityService;
        mUserStorage = userStorage;
    }

    public void loadDetails(int activityId) {
        // Uses requestDateNew with PAGE_LOADING. Success casts the response to
        // Response_HuoDongDetails and passes it whole to the view. Both failure callbacks leave
        // the view untouched.
        requestDateNew(mCommunityService.getHuoDongDetails(activityId), "PAGE_LOADING",  new BaseCallBack() {
            @Override
            public void onSuccess(Object o) {
                Response_HuoDongDetails bean = (Response_HuoDongDetails) o;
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
     * 喜欢活动
     *
     * @param activityId  活动ID
     */
    public void huodongFavorite(int activityId, int islove, int ftype){
        // islove and ftype go to the service unchanged, and the load style is null. Success calls
        // the view with an empty string and server failure calls huodongFavoriteError. A network
        // error only shows a toast, so the view is not told.
        requestDate(mCommunityService.huodongFavorite(activityId, islove, ftype), null,new BaseCallBack() {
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
                ToastUtil.showToast("网络去火星了");
            }
        });
    }



    public void activityStatistics(String activityId){

        // Takes the id as a String, unlike the int ids above, and uses DIALOG_LOADING; all three
        // callbacks are empty, so the response is discarded.
        requestDateNew(mCommunityService.openActivityStatistics(activityId), "DIALOG_LOADING", new BaseCallBack() {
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


}
