/*
 * Declares the Retrofit endpoints for the user profile module. Each method is a form-encoded POST
 * whose @FieldMap entries become the request body fields. The reply is parsed into the declared
 * bean type and delivered through an RxJava 1 Observable. Paths are relative, so Retrofit resolves
 * them against the base URL of the instance that creates this interface.
 */
package wj.retroaction.activity.app.mine_module.userinfo.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.activity.app.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.ServiceBaseBean;

/**
 * Paths have no leading slash, so they resolve under the base URL's own path rather than the host
 * root. getNovicePackApi alone uses a different path prefix from the others, under the same base
 * URL.
 */
public interface UserInfoApi {
    /**
     * 设置个人信息
     */
    @FormUrlEncoded
    @POST("api/common/0302")
    Observable<BaseBean> setUserinfo(@FieldMap Map<String, String> requestMap);

    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> requestMap);


    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> requestMap);

    /**
     * 租客信息认证
     */
    @FormUrlEncoded
    @POST("api/common/0318")
    Observable<AuthBean> zukeAuth(@FieldMap Map<String, String> requestMap);

    /**
     * 解除租客认证
     */
    @FormUrlEncoded
    @POST("api/common/0806")
    Observable<AuthBean> unlockZukeAuth(@FieldMap Map<String, String> requestMap);

    /**
     * 绑定第三方
     */
    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean> bindOther(@FieldMap Map<String, String> requestMap);

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("api/common/1202")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String, String> requestMap);

    /**
     * 租客认证判断
     */
    @FormUrlEncoded
    @POST("api/common/0324")
    Observable<ServiceBaseBean> getIsRenter(@FieldMap Map<String, String> requestMap);


    /**
     * 获取新手礼包
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(@FieldMap Map<String, String> requestMap);


}
