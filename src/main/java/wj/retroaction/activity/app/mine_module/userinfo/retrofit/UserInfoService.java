/*
 * Wraps UserInfoApi with one method per user action, each returning an Observable that runs its
 * request on the RxJava io scheduler. Every method starts from the map returned by
 * RequestHelper.getHttpRequestMap, adds only its own keys and passes the map to one endpoint. The
 * four profile setters share the setUserinfo endpoint and differ only in the key they send.
 * Nothing is sent until the caller subscribes. Because no observeOn is applied, results arrive off
 * the main thread unless the caller switches them back.
 */
package wj.retroaction.activity.app.mine_module.userinfo.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.activity.app.mine_module.userinfo.bean.ServiceBaseBean;

public class UserInfoService {

    /**
     * Built once in the constructor from the injected Retrofit, so every call shares its base URL,
     * client and converters.
     */
    private UserInfoApi mMineApi;
    /**
     * Supplies the base request map that each call extends.
     */
    private RequestHelper mRequestHelper;

    /**
     * Dagger calls this with the RequestHelper and Retrofit from its graph; retrofit.create
     * returns a proxy that turns each interface call into an HTTP request.
     */
    @Inject
    public UserInfoService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        this.mMineApi = retrofit.create(UserInfoApi.class);
    }

    /**
     * 设置昵称
     */
    public Observable<BaseBean> setNickName(String newNickname) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        // Retrofit rejects a null value in a @FieldMap when it builds the request, so passing null
        // here makes the Observable emit an error instead of sending the field; the same holds for
        // every argument in this class.
        requestMap.put("nickname", newNickname);

        // subscribeOn moves the subscription, and so the blocking network call, onto the io pool,
        // and the result is emitted there.
        return mMineApi.setUserinfo(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 设置头像
     */
    public Observable<BaseBean> setAvatar(String avatar) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("avatar", avatar);

        return mMineApi.setUserinfo(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 设置性别
     */
    public Observable<BaseBean> setGender(int gender) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        // The int is sent as its decimal text, e.g. gender 1 becomes "1".
        requestMap.put("sex", gender + "");

        return mMineApi.setUserinfo(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 设置生日
     *
     * @param birthday 生日
     */
    public Observable<BaseBean> setBirthday(String birthday) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        // The value goes under the key birthYear in whatever form the caller passes it.
        requestMap.put("birthYear", birthday);

        return mMineApi.setUserinfo(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定手机
     */
    public Observable<BaseBean> bindPhone(String newphone, String captcha) {
        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("captcha", captcha);
        requestMap.put("phone", newphone);

        return mMineApi.bindPhone(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 设置新密码
     */
    public Observable<BaseBean> setPassword(String oldPassword, String newPassword) {
        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("newPassword", newPassword);
        requestMap.put("oldPassword", oldPassword);
        return mMineApi.setPassword(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 租客信息认证
     */
    public Observable<AuthBean> zukeAuth(String cardNum, int type, String phone, String phoneyzm) {
        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();

        requestMap.put("idcardNum", cardNum);
        requestMap.put("phone", phone);
        // type is sent as decimal text, e.g. 2 becomes "2"; getServiceIsRenter instead takes type
        // already as a String.
        requestMap.put("type", type + "");
        requestMap.put("captcha", phoneyzm);

        return mMineApi.zukeAuth(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 解除租客认证
     */
    public Observable<AuthBean> unlockZukeAuth(String cardNum, int type, String phone) {
        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();

        requestMap.put("idcardNum", cardNum);
        requestMap.put("phone", phone);
        requestMap.put("type", type + "");
        // Sends the same fields as zukeAuth except captcha.
        return mMineApi.unlockZukeAuth(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定第三方账号
     */
    public Observable<BaseBean> bindOther(String openid, String thirdparty) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("openid", openid);
        requestMap.put("thirdparty", thirdparty);

        return mMineApi.bindOther(requestMap).subscribeOn(Schedulers.io());
    }


    /**
     * 提交意见反馈
     */
    public Observable<BaseBean> submitSuggest(String imgs, String content, String channel) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("imgs", imgs);
        requestMap.put("content", content);
        requestMap.put("channel", channel);

        return mMineApi.submitSuggest(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新手礼包
     */
    public Observable<NovicePacksBean> getNovicePackService() {

        // Adds no fields, so the request carries only what getHttpRequestMap supplies.
        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();


        return mMineApi.getNovicePackApi(requestMap).subscribeOn(Schedulers.io());
    }

    /**
     *租客认证判断
     */
    public Observable<ServiceBaseBean> getServiceIsRenter(String cradType, String cradNum,String phoneNum) {

        Map<String, String> requestMap = mRequestHelper.getHttpRequestMap();
        requestMap.put("idcardNum", cradNum);
        requestMap.put("phone", phoneNum);
        // Uses the same three keys as unlockZukeAuth, but the type arrives as a caller-formatted
        // String.
        requestMap.put("type", cradType);

        return mMineApi.getIsRenter(requestMap).subscribeOn(Schedulers.io());
    }
}
