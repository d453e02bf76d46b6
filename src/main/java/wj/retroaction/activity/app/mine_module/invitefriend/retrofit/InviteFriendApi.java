/*
 * Declares three Retrofit form-encoded POST endpoints, each taking its whole request body as a map
 * of string fields and emitting an RxJava Observable of the matching bean. InviteFriendService
 * obtains the implementation from these annotations through retrofit.create.
 */
package wj.retroaction.activity.app.mine_module.invitefriend.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.activity.app.mine_module.invitefriend.bean.InviteFriendInfoBean;

public interface InviteFriendApi {
    /**
     * 获取当前发放的活动
     */
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_4")
    Observable<CurrentGiftInfoBean> getCurrentGiftList(@FieldMap Map<String, String> queryMap);


    /**
     * 获取推荐给好友的活动
     */
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_5")
    Observable<InviteFriendInfoBean> getInviteFriendList(@FieldMap Map<String, String> queryMap);


    /**
     * 根据活动id去获取好友助力的礼券数据
     */
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_6")
    Observable<InviteFriendGiftInfoBean> getInviteFriendGiftList(@FieldMap Map<String, String> queryMap);
}
