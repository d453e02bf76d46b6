/*
 * Wraps InviteFriendApi. Each method starts from the request map that RequestHelper builds,
 * optionally adds a field, and calls the endpoint. The returned Observable subscribes on the
 * RxJava io scheduler, so the network call runs off the subscriber's thread.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.retrofit;

import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendInfoBean;

public class InviteFriendService {
    private RequestHelper mRequestHelper;
    private InviteFriendApi mInviteFriendApi;

    public InviteFriendService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit generates the API implementation once here, and all three methods reuse it.
        mInviteFriendApi = retrofit.create(InviteFriendApi.class);
    }

    public Observable<CurrentGiftInfoBean> getCurrentGiftList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mInviteFriendApi.getCurrentGiftList(params).subscribeOn(Schedulers.io());
    }

    public Observable<InviteFriendInfoBean> getInviteFriendList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mInviteFriendApi.getInviteFriendList(params).subscribeOn(Schedulers.io());
    }

    public Observable<InviteFriendGiftInfoBean> getInviteFriendGiftList(int packageId, int fuid) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // packageId is added as the form field package_id; for example, 12 becomes "12". The value
        // is written into the map from getHttpRequestMap, so that map must accept put.
        params.put("package_id", String.valueOf(packageId));
        return mInviteFriendApi.getInviteFriendGiftList(params).subscribeOn(Schedulers.io());
    }
}
