/*
 * Retrofit interface declaring three form-encoded POST endpoints under /app_api_cheap/api. Each
 * endpoint takes the whole request as a field map and returns an RxJava Observable of its bean
 * type.
 */
package wj.retroaction.app.activity.mine_module.invitefriend.retrofit;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.invitefriend.bean.CurrentGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendGiftInfoBean;
import wj.retroaction.app.activity.mine_module.invitefriend.bean.InviteFriendInfoBean;

public interface InviteFriendApi {
    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_4")
    Observable<CurrentGiftInfoBean> getCurrentGiftList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_5")
    Observable<InviteFriendInfoBean> getInviteFriendList(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/app_api_cheap/api/coupon_6")
    Observable<InviteFriendGiftInfoBean> getInviteFriendGiftList(@FieldMap Map<String,String> map);
}
