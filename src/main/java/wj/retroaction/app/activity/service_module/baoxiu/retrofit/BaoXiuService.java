/*
 * Builds the parameter maps for the repair and cleaning order requests and hands them to the
 * Retrofit-generated BaoXiuApi proxy. Each method starts from the base map supplied by
 * RequestHelper, adds its own keys and returns the API's Observable set to subscribe on the io
 * scheduler. The request runs only when a caller subscribes, and the caller chooses the thread
 * that receives the result. The proxy and the helper are set once in the constructor and are
 * shared by every method.
 */
package wj.retroaction.app.activity.service_module.baoxiu.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.LogUtils;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderListObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.app.activity.service_module.baoxiu.bean.SubmitEvaBean;

/**
 * 报修模块
 */
public class BaoXiuService {

    /**
     * Retrofit implementation of BaoXiuApi; every request method in this class goes through it.
     */
    private BaoXiuApi mBaoXiuApi;

    /**
     * Supplies the base parameter map that each method extends before calling the API.
     */
    private RequestHelper mRequestHelper;


    public BaoXiuService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;

        // Retrofit builds the interface implementation at runtime; it is created once here instead
        // of once per request.
        mBaoXiuApi = retrofit.create(BaoXiuApi.class);

    }

    /**
     * 获取报修信息接口
     *
     * @return
     */
    public Observable<Response_BaoXiuContent> getBaoXiuContent() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The content request always carries the key "code" with this fixed value, on top of the
        // base parameters.
        params.put("code", "008");
        // subscribeOn moves the network call onto the io scheduler's thread pool once it is
        // subscribed; where results are delivered is left to the caller's observeOn.
        return mBaoXiuApi.getBaoXiuContent(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取维修标签
     *
     * @param oederId
     * @return
     */
    public Observable<EvaDetailBean> getWeiXiuLable(String oederId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The order id is sent under the wire key "order_id", as in the other order-based requests
        // below.
        params.put("order_id", oederId);
        return mBaoXiuApi.getWeiXiuLable(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取返修原因
     *
     * @return
     */
    public Observable<RepeatReasonBean> getFanXiuReason(String oederId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", oederId);
        return mBaoXiuApi.getFanXiuReason(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取保洁标签
     *
     * @return
     */
    public Observable<EvaDetailBean> getBaoJieLable(String oederId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", oederId);
        return mBaoXiuApi.getBaoJieLable(params).subscribeOn(Schedulers.io());
    }

    /**
     * 提交房屋维修评价
     *
     * @param submitEvaBean
     * @return
     */
    public Observable<RepairOrderStatusBean> submitWeiXiuEva(SubmitEvaBean submitEvaBean) {
        // The repair evaluation sends the bean's text, chosen labels, their scores and their ids,
        // plus order_id, uid and update_time; the cleaning evaluation below sends the same fields
        // except update_time.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", submitEvaBean.getContent());
        // The wire keys are spelled "label" while the bean's getters are spelled "lable"; the keys
        // must match what the server expects, whatever the getters are called.
        params.put("content_label", submitEvaBean.getContent_lable());
        params.put("label_score", submitEvaBean.getLable_score());
        params.put("content_label_ids", submitEvaBean.getContent_lable_ids());
        params.put("order_id", submitEvaBean.getOrder_id());
        params.put("uid", submitEvaBean.getUid());
        params.put("update_time", submitEvaBean.getUpdate_time());
        return mBaoXiuApi.submitWeiXiuEva(params).subscribeOn(Schedulers.io());
    }

    /**
     * 保洁评价提交
     *
     * @param submitEvaBean
     * @return
     */
    public Observable<CleaningEvaluateBean> submitBaoJieEva(SubmitEvaBean submitEvaBean) {
        // Same fields as submitWeiXiuEva except update_time, and the answer is parsed as
        // CleaningEvaluateBean rather than RepairOrderStatusBean.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", submitEvaBean.getContent());
        params.put("content_label", submitEvaBean.getContent_lable());
        params.put("content_label_ids", submitEvaBean.getContent_lable_ids());
        params.put("label_score", submitEvaBean.getLable_score());
        params.put("order_id", submitEvaBean.getOrder_id());
        params.put("uid", submitEvaBean.getUid());
        Observable<CleaningEvaluateBean> subscribeOn = null;
        try {
            subscribeOn = mBaoXiuApi.submitBaoJieEva(params)
                    .subscribeOn(Schedulers.io());
        } catch (Exception e) {
            e.getMessage();
        }
        return subscribeOn;
    }

    /**
     * 提交返修评价
     *
     * @param content
     * @param update_time
     * @param reason
     * @param order_id
     * @param uid
     * @return
     */
    public Observable<RepairOrderStatusBean> submitFanXiuEva(String content, String update_time, String reason, String order_id, String uid) {

        // All five arguments go into the map under keys with the same names as the parameters,
        // with reason holding the repeat-repair reason.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", content);
        params.put("update_time", update_time);
        params.put("reason", reason);
        params.put("order_id", order_id);
        params.put("uid", uid);
        return mBaoXiuApi.submitFanXiuEva(params)
                .subscribeOn(Schedulers.io());
    }

    /*
    *
    * 获取区域列表
    * @param
    * @return
    *
    * */
    public Observable<RepairAreaObjectBean> getAreaList() {
        // The area list needs no fields beyond the base parameters.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mBaoXiuApi.getRepairArea(params)
                .subscribeOn(Schedulers.io());
    }

     /*
    *
    * 报修问题分类
    * @param
    * @return
    *
    * */

    public Observable<RepairAreaObjectBean> getTypeList(String label_type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // label_type picks which category list the server returns; the answer uses the same bean
        // type as the area list.
        params.put("label_type", label_type);
        return mBaoXiuApi.getRepairType(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取维修进度
     *
     * @param repair_order_id
     * @return
     */
    public Observable<RepairProgressObjectBean> getRepairProgress(String repair_order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", repair_order_id);
        return mBaoXiuApi.getRepairProgress(params).subscribeOn(Schedulers.io());
    }

    /*
          * 获取报修订单列表
          * @return
          *
          * */
    public Observable<RepairOrderListObjectBean> getRepairOrderList(int pageSize, int page) {

        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Both ints become strings by concatenation, e.g. page 2 and pageSize 10 give "2" and
        // "10". The argument order is (pageSize, page), the reverse of the order in which the keys
        // are added.
        params.put("pageNumber", page + ""); //页码
        params.put("pageSize", pageSize + "");//页大小

        return mBaoXiuApi.getRepairOrderList(params)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Accepts or rejects an order; the isAccept value is sent as-is under the key "type", together
     * with reject_reason.
     */
    public Observable<RepairOrderStatusBean> orderAccept(String order_id, String isAccept, String update_time, String reject_reason) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        params.put("type", isAccept);
        params.put("update_time", update_time);
        params.put("reject_reason", reject_reason);
        return mBaoXiuApi.orderAccept(params).subscribeOn(Schedulers.io());
    }

    //取消报单
    public Observable<RepairOrderStatusBean> cancelOrder(String order_id, String update_time, String cancel_reason) {
        // Sends the order id, its update_time and the reason for cancelling.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        params.put("update_time", update_time);
        params.put("cancel_reason", cancel_reason);

        return mBaoXiuApi.cancelOrder(params).subscribeOn(Schedulers.io());
    }

    /**
     * 催单
     *
     * @param order_id
     * @param update_time
     * @return
     */
    public Observable<RepairOrderStatusBean> hurryOrder(String order_id, String update_time) {
        // The hurry request carries only the order id and its update_time besides the base
        // parameters.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        params.put("update_time", update_time);

        return mBaoXiuApi.hurryOrder(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取报修订单详情
     *
     * @param order_id 报修订单id
     */
    public Observable<RepairDetailObjectBean> getOrderDetail(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Only the order id is needed to fetch the order detail.
        params.put("order_id", order_id);

        return mBaoXiuApi.getOrderDetail(params).subscribeOn(Schedulers.io());
    }

    /**
     * 报修提交
     *
     * @param repairSubmitBean 报修需要信息
     */
    public Observable<BaseBean> sendRepairContent(RepairSubmitBean repairSubmitBean) {
        // The submitted bean is turned into a map of its fields, and the base parameters are then
        // copied into that map.
        Map<String, String> baseParams = mRequestHelper.getHttpRequestMap();
        Map<String, Object> params = BeanToMapUtil.objectToMap(repairSubmitBean);
        Iterator iter = baseParams.keySet().iterator();
        String key, val;
        // Base values are put after the bean's fields, so on a shared key the base value wins;
        // e.g. if both maps hold key k, params ends with the base map's value for k.
        while (iter.hasNext()) {
            key = (String) iter.next();
            val = baseParams.get(key);
            params.put(key, val);
        }

        LogUtils.e("test", "***********string="+params.toString());

        // Unlike the other methods, this one sends a Map<String, Object>, so the values come
        // straight from the bean without being converted to strings.
        return mBaoXiuApi.sendRepairContent(params).subscribeOn(Schedulers.io());
    }
}
