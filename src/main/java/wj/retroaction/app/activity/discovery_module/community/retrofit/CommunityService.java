/*
 * Builds request parameters for community article, comment, like, activity and statistics calls
 * and hands them to the CommunityApi proxy. Each public method follows the same path: take the map
 * from RequestHelper.getHttpRequestMap, add its own fields as strings, call the matching
 * CommunityApi method, and return the Observable with subscribeOn(Schedulers.io()). Retrofit's Rx
 * Observables are cold, so nothing is sent until a caller subscribes. No observeOn is applied, so
 * results arrive on an io thread and callers that touch views must switch threads themselves. The
 * instance holds only the proxy and the helper set in the constructor.
 */
package wj.retroaction.app.activity.discovery_module.community.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.StringUtils;
import com.android.businesslibrary.LocationManager;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.discovery_module.community.bean.LikeBean;
import wj.retroaction.app.activity.discovery_module.community.bean.MyReplyBean;
import wj.retroaction.app.activity.discovery_module.community.bean.Params_HuoDongJoin;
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

public class CommunityService{
    /**
     * Proxy created once in the constructor and shared by every method; each call through it
     * builds a new HTTP call from that method's annotations.
     */
    private CommunityApi mCommunityApi;
    /**
     * Supplies the base parameter map each request starts from; its entries are sent with every
     * call unless a method puts the same key again.
     */
    private RequestHelper mRequestHelper;

    public CommunityService(RequestHelper requestHelper,Retrofit retrofit){
        mRequestHelper = requestHelper;
        // create returns a dynamic proxy implementing CommunityApi; the given Retrofit instance
        // supplies the base URL and the converters that turn replies into the bean types.
        mCommunityApi = retrofit.create(CommunityApi.class);
    }

    public Observable<Response_YueDu> getArticle(int page, int size) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // cityName is read from LocationManager on each call, so the article list follows the
        // location known at request time.
        params.put("cityName", LocationManager.getCityName2() );
        // Numbers are sent as decimal text, e.g. page 2 and size 10 become "2" and "10".
        params.put("page", "" + page);
        params.put("size", "" + size);
        return mCommunityApi.getArticle(params).subscribeOn(Schedulers.io());
    }

    public Observable<LikeBean> likeService(String id, String type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // type is sent unchanged as targetType; disLikeService sends the same id and targetType
        // pair and adds thumbupId.
        params.put("id", id);
        params.put("targetType", type);
        return mCommunityApi.likeApi(params).subscribeOn(Schedulers.io());
    }
    public Observable<LikeBean> disLikeService(String id, String type,String thumbupId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("id", id);
        params.put("targetType", type);
        // thumbupId is the only field disLikeService adds over likeService; a null here makes
        // Retrofit fail the request.
        params.put("thumbupId", thumbupId);
        return mCommunityApi.disLikeApi(params).subscribeOn(Schedulers.io());
    }

    public Observable<Response_YueDuDetails> getArticleDetails(String id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("id", id);
        return mCommunityApi.getArticleDetails(params).subscribeOn(Schedulers.io());
    }

    /**
     * 提交内容
     */
    public Observable<BaseBean> submitContent(String id, String content) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // String.valueOf on a String leaves non-null text unchanged but turns null into the text
        // "null", so a null id is still sent. content is put as given.
        params.put("id", String.valueOf(id));
        params.put("content", content);
        return mCommunityApi.submitContent(params).subscribeOn(Schedulers.io());
    }

    /**
     * 删除内容
     */
    public Observable<BaseBean> deleteContent(String id, String articleId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("id", String.valueOf(id));
        // Same null rule as id: a null articleId is sent as "null" rather than failing the
        // request.
        params.put("articleId", String.valueOf(articleId));
        return mCommunityApi.deleteContent(params).subscribeOn(Schedulers.io());
    }

    public Observable<Response_HuoDong> getHuoDongList(int page) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 6 and only the page comes from the caller, e.g. page 3 asks for
        // items 13 to 18 if the server counts pages from 1.
        params.put("size", String.valueOf(6));
        params.put("cityName", LocationManager.getCityName2()) ;
        return mCommunityApi.getHuoDongList(params).subscribeOn(Schedulers.io());
    }
    public Observable<Response_HuoDongManager> getHuoDongManagerList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // There is no page argument: one request asks for page 1 with size 1000, so the whole
        // list, up to 1000 entries, comes back at once.
        params.put("page", String.valueOf(1));
        params.put("size", String.valueOf( 1000));

        return mCommunityApi.getHuoDongManagerList(params).subscribeOn(Schedulers.io());
    }
    public Observable<Response_HuoDongDetails> getHuoDongDetails(int activityId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", String.valueOf(activityId));
        return mCommunityApi.getHuoDongDetails(params).subscribeOn(Schedulers.io());
    }

    /**
     * 活动收藏
     */
    public Observable<BaseBean> huodongFavorite(int activityId,int love,int projectType) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", String.valueOf(activityId));
        // love and projectType are sent as the decimal text of the ints, e.g. love 1 becomes "1".
        params.put("love", ""+love );
        params.put("projectType", ""+projectType );
        return mCommunityApi.huodongFavorite(params).subscribeOn(Schedulers.io());
    }
    /**
     * 提交活动
     */
    public Observable<Response_HuoDongJoinAction> submitHuoDong(Params_HuoDongJoin params_huoDongJoin) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // sex, activityId and channelid are always sent; activityId is already a String and is put
        // as given, and channelid is fixed at "1".
        params.put("sex", String.valueOf(params_huoDongJoin.getSex()));
        params.put("activityId", params_huoDongJoin.getActivityId());
        params.put("channelid", "1");
        // A birthday of 0 is treated as unset and the field is left out.
        if (params_huoDongJoin.getBirthday() != 0) {
            params.put("birthday", String.valueOf(params_huoDongJoin.getBirthday()));
        }
        // Cost is converted to hundredths and the int cast truncates toward zero, e.g. 12.5
        // becomes "1250" and 9.999 becomes "999".
        params.put("cost", String.valueOf((int) (params_huoDongJoin.getCost() * 100)));
        // Each optional text field is added only when StringUtils.isNotEmpty passes, so empty
        // values are left out rather than sent blank.
        if (StringUtils.isNotEmpty(params_huoDongJoin.getMobilePhone())) {
            params.put("mobilePhone", String.valueOf(params_huoDongJoin.getMobilePhone()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getOrderNo())) {
            params.put("orderNo", String.valueOf(params_huoDongJoin.getOrderNo()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getPayWay())) {
            params.put("payWay", params_huoDongJoin.getPayWay());
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getRealName())) {
            params.put("realName", String.valueOf(params_huoDongJoin.getRealName()));
        }

        if (StringUtils.isNotEmpty(params_huoDongJoin.getRemarkOneTitle())) {
            params.put("remarkOneTitle", String.valueOf(params_huoDongJoin.getRemarkOneTitle()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getRemarkOneValue())) {
            params.put("remarkOneValue", String.valueOf(params_huoDongJoin.getRemarkOneValue()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getRemarkTwoTitle())) {
            params.put("remarkTwoTitle", String.valueOf(params_huoDongJoin.getRemarkTwoTitle()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getRemarkTwoValue())) {
            params.put("remarkTwoValue", String.valueOf(params_huoDongJoin.getRemarkTwoValue()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getTitle())) {
            params.put("title", String.valueOf(params_huoDongJoin.getTitle()));
        }
        if (StringUtils.isNotEmpty(params_huoDongJoin.getTitle())) {
            params.put("title", String.valueOf(params_huoDongJoin.getTitle()));
        }
        // Zero is treated as no join id, so the field is omitted in that case.
        if (params_huoDongJoin.getActivityJoinId() != 0) {
            params.put("activityJoinId", String.valueOf(params_huoDongJoin.getActivityJoinId()));//报名参加活动Id   不传为新建
        }
        // joinNumber is always sent as "1", whatever the input holds.
        params.put("joinNumber", "1");
        return mCommunityApi.submitHuoDong(params).subscribeOn(Schedulers.io());
    }
    /**
     * 活动报名信息
     */
    public  Observable<Response_HuoDongJoin> getHuoDongDetailsJoin(int activityId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", String.valueOf(activityId));
        return mCommunityApi.getHuoDongDetailsJoin(params).subscribeOn(Schedulers.io());
    }

    /**
     * 支付成功后提交活动
     */
    public Observable<Response_HuoDongPaySuccess> paySuccessHuoDong(int activityId,String activityJoinId,double cost,String orderNo) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId", String.valueOf(activityId));
        // A null activityJoinId is sent as the text "null" because of String.valueOf; orderNo is
        // put as given.
        params.put("activityJoinId", String.valueOf(activityJoinId));
        // Same hundredths conversion as submitHuoDong, e.g. cost 30.0 becomes "3000".
        params.put("cost", String.valueOf((int) (100*cost )));
        params.put("orderNo", orderNo);
        return mCommunityApi.paySuccessHuoDong(params).subscribeOn(Schedulers.io());
    }
    /**
     * 取消活动订单 1014
     */
    public Observable<BaseBean> cancelHuoDong(String activityJoinId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Unlike paySuccessHuoDong, activityJoinId is put without String.valueOf, so a null value
        // makes Retrofit fail the request.
        params.put("activityJoinId", activityJoinId);
        return mCommunityApi.cancelHuoDong(params).subscribeOn(Schedulers.io());
    }

    /*获取精彩回顾*/
    public Observable<Response_HuoDongJingCai> getHuoDongJingCai(int activityJoinId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("activityId",String.valueOf(activityJoinId));
        return mCommunityApi.getHuoDongJingCai(params).subscribeOn(Schedulers.io());
    }
    /**
     * 统计阅读量
     */
    public Observable<BaseBean> readStatistics(String projectId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("projectId", projectId);
        // Reading and activity statistics share the statistics endpoint and differ only in
        // shareType: 2 here, 1 in openActivityStatistics, with handleType 1 in both.
        params.put("handleType", "1");
        params.put("shareType", "2");
        return mCommunityApi.statistics(params).subscribeOn(Schedulers.io());
    }
    /**
     * 统计活动
     */
    public Observable<BaseBean> openActivityStatistics(String projectId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("projectId",projectId);
        params.put("handleType","1");
        params.put("shareType","1");
        return mCommunityApi.statistics(params).subscribeOn(Schedulers.io());
    }
    /*获取评论 */
    public Observable<MyReplyBean> getMyReplyService(String articleId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Only articleId is added to the base map.
        params.put("articleId", articleId);
        return mCommunityApi.getMyReplyApi(params).subscribeOn(Schedulers.io());
    }
    /**
     * 删除评论
     */
    public Observable<BaseBean> delMyReplyService(String articleId,String id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("articleId", articleId);
        params.put("id", id);
        // Goes to the same endpoint as deleteContent, but values are put without String.valueOf,
        // so null articleId or id fails the request instead of sending "null".
        return mCommunityApi.delMyReplyApi(params).subscribeOn(Schedulers.io());
    }
    /**
     * 提交评论
     */
    public Observable<BaseBean> submitReplyService(String articleId,String content) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("articleId", articleId);
        // content is put as given; it goes to a different endpoint from submitContent.
        params.put("content", content);
        return mCommunityApi.submitReplyApi(params).subscribeOn(Schedulers.io());
    }
    /**
     * 获取评论
     */
    public Observable<ReplyBean> getReplyService(String articleId,String order,String sort) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("articleId", articleId);
        // order and sort are passed through unchanged; there are no defaults, so both must be
        // non-null.
        params.put("order", order);
        params.put("sort", sort);
        return mCommunityApi.getReplyApi(params).subscribeOn(Schedulers.io());
    }
    /**
     * 评论点赞
     */
    public Observable<LikeBean> likeCommentService(String id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Only id is sent; unlike likeService there is no targetType.
        params.put("id", id);
        return mCommunityApi.likeCommentApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 评论取消点赞
     */
    public Observable<LikeBean> disLikeCommentService(String id, String thumbupId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("id", id);
        // thumbupId is the field that disLikeCommentService adds over likeCommentService.
        params.put("thumbupId", thumbupId);
        return mCommunityApi.disLikeCommentApi(params).subscribeOn(Schedulers.io());
    }
}
