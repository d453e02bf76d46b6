/*
 * Turns account and profile actions into form-encoded calls on MineApi. Each method starts from
 * RequestHelper's base parameter map, puts in the caller's values under the field names the
 * endpoint reads, and returns the Retrofit Observable set to subscribe on the RxJava IO scheduler.
 * The four profile setters share the setUserinfo endpoint and differ only in the single field they
 * add. A request is sent only when its Observable is subscribed, and the constructor must have
 * created the MineApi proxy before any method runs.
 */
package wj.retroaction.app.activity.main_module.retrofit.mine;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.main_module.bean.home.Response_HomeInfo;
import wj.retroaction.app.activity.main_module.bean.mine.AuthBean;
import wj.retroaction.app.activity.main_module.bean.mine.NovicePacksBean;
import wj.retroaction.app.activity.main_module.bean.mine.ServiceBaseBean;

/**
 * Service
 */
public class MineService {
    /**
     * 请求帮助类
     */
    private RequestHelper mRequestHelper;
    /**
     * Api
     */
    private MineApi mMineApi;

    /**
     * 构造函数
     *
     * @param mRequestHelper 请求帮助类
     * @param retrofit       retrofit
     */
    public MineService(RequestHelper mRequestHelper, Retrofit retrofit) {
        this.mRequestHelper = mRequestHelper;
        // Retrofit builds the MineApi implementation from the interface annotations, and every
        // method below calls through this proxy.
        this.mMineApi = retrofit.create(MineApi.class);
    }

    /**
     * 设置用户信息（昵称）
     *
     * @return http返回数据
     */
    public Observable<BaseBean> setNickName(String nickname) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // Only nickname is added, so the setUserinfo request carries that field plus whatever base
        // fields the helper supplies.
        map.put("nickname", nickname);
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 设置用户信息(头像)
     *
     * @return http返回数据
     */
    public Observable<BaseBean> setAvatar(String avatar) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("avatar", avatar);
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 设置用户信息(性别)
     *
     * @return http返回数据
     */
    public Observable<BaseBean> setGender(int sex) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // Concatenating with the empty string gives the decimal text of the int, so sex 1 is sent
        // as "1".
        map.put("sex", "" + sex);
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 设置用户信息(生日)
     *
     * @return http返回数据
     */
    public Observable<BaseBean> setBirthday(String birthYear) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("birthYear", birthYear);
        return mMineApi.setUserinfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 绑定手机
     *
     * @param newphone
     * @param captcha
     * @return
     */
    public Observable<BaseBean> bindPhone(String newphone, String captcha) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // Map.put replaces any base entry with the same key, so these caller values take
        // precedence over it.
        map.put("captcha", captcha);
        map.put("phone", newphone);
        return mMineApi.bindPhone(map).subscribeOn(Schedulers.io());
    }

    /**
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @return
     */
    public Observable<BaseBean> setPassword(String oldPwd, String newPwd) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // A null password makes Retrofit reject the field map when the request is built.
        map.put("newPassword", newPwd);
        map.put("oldPassword", oldPwd);
        return mMineApi.setPassword(map).subscribeOn(Schedulers.io());
    }

    /**
     * 房客认证
     *
     * @param idcard
     * @param idtype
     * @param phoneNumber
     * @param VCode
     * @return
     */
    public Observable<AuthBean> zukeAuth(String idcard, int idtype, String phoneNumber, String VCode) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", idcard);
        map.put("phone", phoneNumber);
        // The int id type is sent as text, so idtype 2 becomes "2". unlockZukeAuth uses the same
        // keys without captcha.
        map.put("type", "" + idtype);
        map.put("captcha", VCode);
        return mMineApi.zukeAuth(map).subscribeOn(Schedulers.io());
    }

    /**
     * 赁客解锁认证
     *
     * @param idCard
     * @param idType
     * @param phone
     * @return
     */
    public Observable<AuthBean> unlockZukeAuth(String idCard, int idType, String phone) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", idCard);
        map.put("phone", phone);
        map.put("type", "" + idType);
        // This posts to a different path than zukeAuth but shares its AuthBean reply type.
        return mMineApi.unlockZukeAuth(map).subscribeOn(Schedulers.io());
    }

    /**
     * 第三方绑定
     *
     * @param openid     第三方id
     * @param thirdparty 第三方类型
     * @return
     */
    public Observable<BaseBean> bindOther(String openid, String thirdparty) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("openid", openid);
        map.put("thirdparty", thirdparty);
        // openid and thirdparty are passed through unchecked, so their format is whatever the
        // caller supplies.
        return mMineApi.bindOther(map).subscribeOn(Schedulers.io());
    }

    /**
     * 提交意见
     *
     * @param imgs    图片
     * @param content 内容
     * @param channel 渠道
     * @return
     */
    public Observable<BaseBean> submitSuggest(String imgs, String content, String channel) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // All three values are sent as given, and a null one makes Retrofit reject the field map.
        map.put("imgs", imgs);
        map.put("content", content);
        map.put("channel", channel);
        return mMineApi.submitSuggest(map).subscribeOn(Schedulers.io());
    }

    /**
     * 收藏增加或移除 1013
     *
     * @param activityId   活动ID
     * @param houseDetail  房源信息
     * @param love         收藏或取消收藏
     * @param projectType  业务类型
     * @return
     */
    public Observable<SetHouseCollectBean> setCollect(String activityId, String houseDetail, int love, String projectType) {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("activityId", activityId);
        map.put("houseDetail", houseDetail);
        map.put("projectType", projectType);
        // love is converted to decimal text, so 0 becomes "0", and is sent alongside the three
        // string fields.
        map.put("love", "" +love);
        return mMineApi.setCollect(map).subscribeOn(Schedulers.io());
    }

    /**
     * 关于我们 1016
     * @return
     */
    public Observable<Response_HomeInfo> getAboutInfo(){
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // projectType is fixed here rather than taken from the caller, unlike setCollect, where it
        // is a parameter.
        map.put("projectType", "2");
        return mMineApi.getAbout(map).subscribeOn(Schedulers.io());
    }

    /**
     * 服务需要认证 0324
     * @param cradType
     * @param cradNum
     * @param phoneNum
     * @return
     */
    public Observable<ServiceBaseBean> getServiceIsRenter(String cradType,String cradNum,String phoneNum){
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        map.put("idcardNum", cradNum);
        map.put("phone",phoneNum);
        // Unlike zukeAuth, the type already arrives as a String and is put in without conversion.
        // The parameter order is type, number, phone.
        map.put("type", cradType);
        return mMineApi.getIsRenter(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取新手礼包
     *
     * @return
     */
    public Observable<NovicePacksBean> getNovicePackService() {
        Map<String, String> map = mRequestHelper.getHttpRequestMap();
        // Sends just the base map, since no extra fields are added for this endpoint.
        return mMineApi.getNovicePackApi(map).subscribeOn(Schedulers.io());
    }
}
