/*
 * Builds the request for each profile and account action. Every method takes the common map from
 * the request helper, adds its own named form fields, calls the matching MineApi endpoint and
 * subscribes on the IO scheduler. Non-string arguments such as gender, type and love are turned
 * into decimal strings before sending. Between calls, only the helper and the Retrofit proxy built
 * once in the constructor are shared.
 */
package wj.retroaction.activity.app.mainmodule.retrofit.mine;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.mainmodule.bean.home.Response_HomeInfo;
import wj.retroaction.activity.app.mainmodule.bean.mine.AuthBean;
import wj.retroaction.activity.app.mainmodule.bean.mine.NovicePacksBean;
import wj.retroaction.activity.app.mainmodule.bean.mine.ServiceBaseBean;

public class MineService {
    private RequestHelper mRequestHelper;
    private MineApi mMineApi;

    public MineService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        // Retrofit generates the MineApi implementation once here, and every method below reuses
        // it.
        this.mMineApi = retrofit.create(MineApi.class);
    }

    /**
     * The four profile setters all post to setUserinfo with a single field, so each call changes
     * only that one attribute.
     */
    public Observable<BaseBean> setNickName(String nickname) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("nickname", nickname);

        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }
    public Observable<BaseBean> setAvatar(String avatar) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("avatar", avatar);

        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }


    /**
     * The int gender is sent as its decimal text under the key sex; for example, 1 becomes "1".
     */
    public Observable<BaseBean> setGender(int gender) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("sex", gender + "");
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * The birthday string goes out under birthYear exactly as given, with no date formatting here.
     */
    public Observable<BaseBean> setBirthday(String birthday) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("birthYear", birthday);
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }


    /**
     * phone   新手机号
     * captcha  验证码
     */
    public Observable<BaseBean> bindPhone(String newphone, String captcha) {
        // The newphone argument is sent under the server key phone, next to the captcha.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("captcha", captcha);
        map.put("phone", newphone);
        return mMineApi.bindPhone(map).subscribeOn(Schedulers.io());
    }

    /**
     * oldPassword   旧密码
     * newPassword  新密码
     */
    public Observable<BaseBean> setPassword(String oldPassword, String newPassword) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("newPassword", newPassword);
        map.put("oldPassword", oldPassword);
        return mMineApi.setPassword(map).subscribeOn(Schedulers.io());
    }

    /**
     * 实名认证
     */
    public Observable<AuthBean> zukeAuth(String idcardNum, int type, String phone, String captcha) {
        // type is appended as text, so type 2 is sent as "2". This request carries the captcha,
        // unlike unlockZukeAuth.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", idcardNum);
        map.put("phone", phone);
        map.put("type", type + "");
        map.put("captcha", captcha);
        return mMineApi.zukeAuth(map).subscribeOn(Schedulers.io());
    }

    /**
     * 实名认证
     */
    public Observable<AuthBean> unlockZukeAuth(String idcardNum, int type, String phone) {
        // Sends the same idcardNum, phone and type fields as zukeAuth, without a captcha, to a
        // different endpoint.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", idcardNum);
        map.put("phone", phone);
        map.put("type", type + "");
        return mMineApi.unlockZukeAuth(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseBean> bindOther(String openid, String thirdparty) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("openid", openid);
        map.put("thirdparty", thirdparty);
        return mMineApi.bindOther(map).subscribeOn(Schedulers.io());
    }

    /**
     * 提交反馈
     */
    public Observable<BaseBean> submitSuggest(String imgs, String content, String channel) {
        // All three arguments go out as given under their own names.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("imgs", imgs);
        map.put("content", content);
        map.put("channel", channel);

        return mMineApi.submitSuggest(map).subscribeOn(Schedulers.io());
    }

    /**
     * 设置收藏功能
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId, String houseDetail, int love, String projectType) {
        // love is turned into text, so 0 becomes "0". The other three values are sent unchanged
        // under their own names.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("activityId", activityId);
        map.put("houseDetail", houseDetail);
        map.put("projectType", projectType);
        map.put("love", love + "");
        return mMineApi.setCollect(map).subscribeOn(Schedulers.io());
    }

    /**
     * 系统配置
     * 发现配置
     */
    public Observable<Response_HomeInfo> getAboutInfo() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // projectType is fixed to "2" here, and callers cannot change it.
        map.put("projectType", "2");

        return mMineApi.getAbout(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取租客认证信息
     */
    public Observable<ServiceBaseBean> getServiceIsRenter(String cradType, String cradNum, String phoneNum) {
        // Argument names differ from the keys: cradNum goes out as idcardNum, phoneNum as phone
        // and cradType as type, the same keys that zukeAuth sends.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", cradNum);
        map.put("phone", phoneNum);
        map.put("type", cradType);

        return mMineApi.getIsRenter(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新手优惠券
     */
    public Observable<NovicePacksBean> getNovicePackService() {
        // Sends only the common fields from the helper, with nothing added.
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        return mMineApi.getNovicePackApi(map).subscribeOn(Schedulers.io());
    }
}
