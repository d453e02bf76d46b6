package wj.retroaction.app.activity.main_module.retrofit.mine;

import com.android.baselibrary.base.BaseBean;
import com.android.businesslibrary.bean.findhouse.SetHouseCollectBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.main_module.bean.home.Response_HomeInfo;
import wj.retroaction.app.activity.main_module.bean.mine.AuthBean;
import wj.retroaction.app.activity.main_module.bean.mine.NovicePacksBean;
import wj.retroaction.app.activity.main_module.bean.mine.ServiceBaseBean;

/**
 * Api
 */
public interface MineApi {
    /**
     * 设置用户信息（昵称、头像、性别、生日）
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0302")
    Observable<BaseBean> setUserinfo(@FieldMap Map<String, String> map);

    /**
     * 绑定手机
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0112")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0114")
    Observable<BaseBean> setPassword(@FieldMap Map<String, String> map);

    /**
     * 房客认证
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0318")
    Observable<AuthBean> zukeAuth(@FieldMap Map<String, String> map);

    /**
     * 赁客解锁认证
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0806")
    Observable<AuthBean> unlockZukeAuth(@FieldMap Map<String, String> map);

    /**
     * 第三方绑定 0111
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0111")
    Observable<BaseBean> bindOther(@FieldMap Map<String, String> map);

    /**
     * 意见提交 1202
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1202")
    Observable<BaseBean> submitSuggest(@FieldMap Map<String, String> map);

    /**
     * 收藏增加或移除 1013
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<SetHouseCollectBean> setCollect(@FieldMap Map<String, String> map);

    /**
     * 关于我们 1016
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/1016")
    Observable<Response_HomeInfo> getAbout(@FieldMap Map<String, String> map);

    /**
     * 服务需要认证 0324
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/common/0324")
    Observable<ServiceBaseBean> getIsRenter(@FieldMap Map<String, String> map);

    /**
     * 获取新手礼包
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("app_api_cheap/api/coupon_8")
    Observable<NovicePacksBean> getNovicePackApi(@FieldMap Map<String, String> map);
}
