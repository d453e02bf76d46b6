/*
 * Wraps UserInfoApi so screens can call each profile endpoint with plain arguments. Every method
 * takes the common parameter map from RequestHelper, adds its own fields under the server's key
 * names, and returns the API Observable with subscription moved onto the RxJava IO scheduler. No
 * delivery scheduler is set, so callers choose where results are observed. Six methods share the
 * setUserinfo endpoint and each sends a single field, so one profile attribute is updated per
 * request.
 */
package wj.retroaction.app.activity.mine_module.userinfo.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.mine_module.userinfo.bean.AuthBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.DegreeInfoBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.NovicePacksBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ProfessionalTypeListBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.ServiceBaseBean;
import wj.retroaction.app.activity.mine_module.userinfo.bean.UserInterestsListBean;

public class UserInfoService {

    /**
     * 公共请求参数
     */
    private RequestHelper mRequestHelper;
    /**
     * 请求接口
     */
    private UserInfoApi mMineApi;

    /**
     * Dagger calls this constructor through UserInfoService_Factory. create() builds the API proxy
     * once here, so every method reuses the same Retrofit configuration.
     */
    @Inject
    public UserInfoService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        mMineApi = retrofit.create(UserInfoApi.class);
    }

    public Observable<DegreeInfoBean> setNickName(String nickname) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("nickname", nickname);
        // subscribeOn only takes effect on subscription: the HTTP request is made on an IO thread
        // when a subscriber attaches, and nothing is sent if no one subscribes.
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<DegreeInfoBean> setAvatar(String avatar) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("avatar", avatar);
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<DegreeInfoBean> setGender(int gender) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Concatenating with an empty string turns the int into its decimal text, so gender 2
        // becomes "2", sent under the key sex.
        params.put("sex", "" + gender);
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<DegreeInfoBean> setBirthday(String birthday) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The value is sent under birthYear, so the server receives whatever string the caller
        // passes as the birthday.
        params.put("birthYear", birthday);
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> bindPhone(String newphone, String captcha) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("captcha", captcha);
        params.put("phone", newphone);
        return mMineApi.bindPhone(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> setPassword(String oldPassword, String newPassword) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);
        return mMineApi.setPassword(params).subscribeOn(Schedulers.io());
    }

    /**
     * Sends the ID number, phone, numeric type and verification code. zukeAuthAndUnbundlingService
     * builds the same four fields but posts to a different endpoint, so choosing between them only
     * changes the URL.
     */
    public Observable<AuthBean> zukeAuth(String idcardNum, int type, String phoneNum, String vcode) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idcardNum", idcardNum);
        params.put("phone", phoneNum);
        params.put("type", "" + type);
        params.put("captcha", vcode);
        return mMineApi.zukeAuth(params).subscribeOn(Schedulers.io());
    }

    public Observable<AuthBean> zukeAuthAndUnbundlingService(String idcardNum, int type, String phoneNum, String vcode) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idcardNum", idcardNum);
        params.put("phone", phoneNum);
        params.put("type", "" + type);
        params.put("captcha", vcode);
        return mMineApi.zukeAuthAndUnbundlingApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the two methods above, no captcha field is added here, so only the ID number, phone
     * and type are sent.
     */
    public Observable<AuthBean> unlockZukeAuth(String idcardNum, int type, String phone) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idcardNum", idcardNum);
        params.put("phone", phone);
        params.put("type", "" + type);
        return mMineApi.unlockZukeAuth(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> bindOther(String openid, String thirdparty) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("openid", openid);
        params.put("thirdparty", thirdparty);
        return mMineApi.bindOther(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> submitSuggest(String imgs, String content, String channel) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("imgs", imgs);
        params.put("content", content);
        params.put("channel", channel);
        return mMineApi.submitSuggest(params).subscribeOn(Schedulers.io());
    }

    /**
     * Sends only the common parameters, as loadProfessionalTypeList and loadInterestsList also do.
     */
    public Observable<NovicePacksBean> getNovicePackService() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mMineApi.getNovicePackApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * The argument order differs from zukeAuth: type comes first and is already a string, cradNum
     * is sent as idcardNum and phoneNum as phone.
     */
    public Observable<ServiceBaseBean> getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("idcardNum", cradNum);
        params.put("phone", phoneNum);
        params.put("type", cradType);
        return mMineApi.getIsRenter(params).subscribeOn(Schedulers.io());
    }

    public Observable<ProfessionalTypeListBean> loadProfessionalTypeList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mMineApi.loadProfessionalTypeList(params).subscribeOn(Schedulers.io());
    }

    /**
     * The tag id is passed through as given; the same setUserinfo endpoint receives it under
     * occupation_tag_id.
     */
    public Observable<DegreeInfoBean> saveProfessionalType(String occupation_tag_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("occupation_tag_id", occupation_tag_id);
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<UserInterestsListBean> loadInterestsList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mMineApi.loadInterestsList(params).subscribeOn(Schedulers.io());
    }

    /**
     * The string is sent unchanged under interest_tag_id through setUserinfo, so whatever encoding
     * the server expects must already be applied by the caller.
     */
    public Observable<DegreeInfoBean> saveInterests(String interest_tag_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("interest_tag_id", interest_tag_id);
        return mMineApi.setUserinfo(params).subscribeOn(Schedulers.io());
    }
}
