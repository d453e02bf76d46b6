/*
 * Wraps InviteFriendApi so callers pass at most two ids. Each method starts from the common
 * request map returned by RequestHelper, adds any call-specific field, and returns the API
 * Observable set to subscribe on the io scheduler. The Retrofit proxy is created once in the
 * constructor and reused by every call.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendInfoBean;

public class InviteFriendService {
    private RequestHelper mRequestHelper;
    private InviteFriendApi mInviteFriendApi;

    public InviteFriendService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        mInviteFriendApi = retrofit.create(InviteFriendApi.class);
    }


    /**
     * 获取当前发放的活动
     */
    public Observable<CurrentGiftInfoBean> getCurrentGiftList() {
        // The map from getHttpRequestMap is sent unchanged as the form body.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // subscribeOn only moves the request onto the io scheduler; the thread results are
        // observed on is left to the subscriber.
        return mInviteFriendApi.getCurrentGiftList(params).subscribeOn(Schedulers.io());
    }


    /**
     * 获取推荐给好友的活动
     */
    public Observable<InviteFriendInfoBean> getInviteFriendList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mInviteFriendApi.getInviteFriendList(params).subscribeOn(Schedulers.io());
    }


    /**
     * 根据活动id去获取好友助力的礼券数据
     */
    public Observable<InviteFriendGiftInfoBean> getInviteFriendGiftList(int packageId, int fuid) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // package_id is added as a decimal string, so 42 becomes "42"; the returned map is changed
        // in place, so it must accept put.
        params.put("package_id", String.valueOf(packageId));
        return mInviteFriendApi.getInviteFriendGiftList(params).subscribeOn(Schedulers.io());
    }
}
