/*
 * Declares the Retrofit contract for the community module's article, comment, like, activity and
 * statistics endpoints. Every method is a form-encoded POST to a path under api/common: the
 * caller's map is sent as form fields, and the parsed reply is emitted as an RxJava Observable.
 * CommunityService builds the implementation with Retrofit.create and is the code here that fills
 * each map, so the field names each endpoint expects are set there. Likes decode to LikeBean,
 * reads to their own response beans, and several write actions such as submit, delete, favorite
 * and cancel decode only to BaseBean.
 */
package wj.retroaction.app.activity.discovery_module.community.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.MyReplyBean;
import wj.retroaction.app.activity.discovery_module.community.bean.ReplyBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDong;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongDetails;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJingCai;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoin;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongJoinAction;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongManager;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_HuoDongPaySuccess;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDu;
import wj.retroaction.app.activity.discovery_module.community.bean.Response_YueDuDetails;

/**
 * Paths are relative and are resolved against the base URL of the Retrofit instance passed to
 * CommunityService. With FieldMap, Retrofit rejects a map that holds a null value, so the request
 * fails instead of sending that field. Each map entry becomes one form field in the POST body.
 */
public interface CommunityApi {
    /**
     * 阅读接口
     */
    @FormUrlEncoded
    @POST("api/common/0726")
    Observable<Response_YueDu> getArticle(@FieldMap Map<String, String> params);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("api/common/0732")
    Observable<LikeBean> likeApi(@FieldMap Map<String, String> params);
    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("api/common/0733")
    Observable<LikeBean> disLikeApi(@FieldMap Map<String, String> params);
    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("api/common/0737")
    Observable<LikeBean> likeCommentApi(@FieldMap Map<String, String> params);
    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("api/common/0738")
    Observable<LikeBean> disLikeCommentApi(@FieldMap Map<String, String> params);

    /**
     * 阅读详情
     */
    @FormUrlEncoded
    @POST("api/common/0723")
    Observable<Response_YueDuDetails> getArticleDetails(@FieldMap Map<String, String> params);

    /**
     * 提交内容
     */
    @FormUrlEncoded
    @POST("api/common/0724")
    Observable<BaseBean> submitContent(@FieldMap Map<String, String> params);
    /**
     * 删除内容
     */

    @FormUrlEncoded
    @POST("api/common/0725")
    Observable<BaseBean> deleteContent(@FieldMap Map<String, String> params);

    /**
     * 统计
     */
    @FormUrlEncoded
    @POST("api/common/1018")
    Observable<BaseBean> statistics(@FieldMap Map<String, String> params);
    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("api/common/1001")
    Observable<Response_HuoDong> getHuoDongList(@FieldMap Map<String, String> params);
    /**
     * 获取活动管理列表
     */
    @FormUrlEncoded
    @POST("api/common/1004")
    Observable<Response_HuoDongManager> getHuoDongManagerList(@FieldMap Map<String, String> params);
    /**
     * 获取活动详情
     */
    @FormUrlEncoded
    @POST("api/common/1002")
    Observable<Response_HuoDongDetails> getHuoDongDetails(@FieldMap Map<String, String> params);
    /**
     * 活动收藏
     */
    @FormUrlEncoded
    @POST("api/common/1013")
    Observable<BaseBean> huodongFavorite(@FieldMap Map<String, String> params);

    /**
     * 获取活动报名信息
     */
    @FormUrlEncoded
    @POST("api/common/1010")
    Observable<Response_HuoDongJoin> getHuoDongDetailsJoin(@FieldMap Map<String, String> params);

    /**
     * 提交活动报名
     */
    @FormUrlEncoded
    @POST("api/common/1012")
    Observable<Response_HuoDongJoinAction> submitHuoDong(@FieldMap Map<String, String> params);

    /**
     * 支付成功后提交活动
     */
    @FormUrlEncoded
    @POST("api/common/1011")
    Observable<Response_HuoDongPaySuccess> paySuccessHuoDong(@FieldMap Map<String, String> params);
    /**
     * 取消活动订单  1014
     */
    @FormUrlEncoded
    @POST("api/common/1014")
    Observable<BaseBean> cancelHuoDong(@FieldMap Map<String, String> params);

    /**
     * 获取精彩回顾
     */
    @FormUrlEncoded
    @POST("api/common/1007")
    Observable<Response_HuoDongJingCai> getHuoDongJingCai(@FieldMap Map<String, String> params);

    /**
     * Returns a MyReplyBean for the articleId that getMyReplyService puts in the map; it is the
     * only caller here.
     */
    @FormUrlEncoded
    @POST("api/common/0735")
    Observable<MyReplyBean> getMyReplyApi(@FieldMap Map<String, String> params);

    /**
     * Posts to the same path, api/common/0725, as deleteContent, and both callers send id and
     * articleId. A change to that endpoint affects both deleting content and deleting a reply.
     */
    @FormUrlEncoded
    @POST("api/common/0725")
    Observable<BaseBean> delMyReplyApi(@FieldMap Map<String, String> params);

    /**
     * Submits a reply to api/common/0711, a different path from submitContent's 0724;
     * submitReplyService sends articleId and content.
     */
    @FormUrlEncoded
    @POST("api/common/0711")
    Observable<BaseBean> submitReplyApi(@FieldMap Map<String, String> params);
    /**
     * 获取评论
     */
    @FormUrlEncoded
    @POST("api/common/0714")
    Observable<ReplyBean> getReplyApi(@FieldMap Map<String, String> params);
}
