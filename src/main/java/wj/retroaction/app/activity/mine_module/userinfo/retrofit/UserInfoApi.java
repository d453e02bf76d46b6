/*
 * Declares the Retrofit endpoints for the user profile module. Retrofit turns each method into a
 * form-url-encoded POST whose body fields come from the supplied map. Each call returns an RxJava
 * Observable that emits the response converted into the declared bean type. The paths are relative
 * and are resolved against the base URL of whichever Retrofit instance creates the interface; all
 * but one sit under api/common, while the novice pack call uses a different prefix.
 */
package wj.retroaction.app.activity.mine_module.userinfo.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.DegreeInfoBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeListBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ServiceBaseBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsListBean;

/**
 * Instances come from Retrofit.create, as UserInfoService does. The request runs only once the
 * returned Observable is subscribed. Retrofit rejects a field map holding a null key or value with
 * an IllegalArgumentException, so callers must not put null strings into the map.
 */
public interface UserInfoApi {

    /**
     * 接口编号:0302
     * 接口名:设置用户资料
     */
    @FormUrlEncoded
    @POST("api/common/0302")
    Observable<DegreeInfoBean> setUserinfo(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0111
     * 接口名:绑定第三方账号
     */
    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean> bindOther(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0112
     * 接口名:绑定手机号
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0114
     * 接口名:修改密码
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0318
     * 接口名:租客认证
     * 接口描述:根据证件号和手机号认证是否为租客
     */
    @FormUrlEncoded
    @POST("api/common/0318")
    Observable<AuthBean> zukeAuth(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0327
     * 接口名:租客认证
     */
    @FormUrlEncoded
    @POST("api/common/0327")
    Observable<AuthBean> zukeAuthAndUnbundlingApi(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0806
     * 接口描述:根据证件号和手机号认证是否为租客
     */
    @FormUrlEncoded
    @POST("api/common/0806")
    Observable<AuthBean> unlockZukeAuth(@FieldMap Map<String, String> params);

    /**
     * 接口编号:1202
     * 接口名:提交意见反馈内容
     */
    @FormUrlEncoded
    @POST("api/common/1202")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String, String> params);

    /**
     * 接口名:获取新手礼包数据
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(
            @FieldMap Map<String, String> params);

    /**
     * 接口编号:0324
     * 接口名:查询是否为租客
     */
    @FormUrlEncoded
    @POST("api/common/0324")
    Observable<ServiceBaseBean> getIsRenter(
            @FieldMap Map<String, String> params);

    /**
     * 接口编号:0325
     * 接口名:获取行业类型列表
     */
    @FormUrlEncoded
    @POST("api/common/0325")
    Observable<ProfessionalTypeListBean> loadProfessionalTypeList(@FieldMap Map<String, String> params);

    /**
     * 接口编号:0326
     * 接口名:兴趣爱好列表
     */
    @FormUrlEncoded
    @POST("api/common/0326")
    Observable<UserInterestsListBean> loadInterestsList(@FieldMap Map<String, String> params);
}
