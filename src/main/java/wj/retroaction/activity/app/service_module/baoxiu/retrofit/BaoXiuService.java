/*
 * Builds request parameter maps for the repair and cleaning endpoints and returns the resulting
 * RxJava Observables. Each public method starts from the map given by
 * RequestHelper.getHttpRequestMap(), adds its own keys and passes the map to the matching
 * BaoXiuApi method. It then applies subscribeOn(Schedulers.io()), so the request runs on the IO
 * scheduler when it is subscribed. The two fields are set once in the constructor and shared by
 * every method.
 */
package wj.retroaction.activity.app.service_module.baoxiu.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;
import com.android.baselibrary.util.BeanToMapUtil;
import com.android.baselibrary.util.LogUtils;

import java.util.Iterator;
import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.activity.app.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairAreaObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairDetailObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderListObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairProgressObjectBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepairSubmitBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.activity.app.service_module.baoxiu.bean.Response_BaoXiuContent;
import wj.retroaction.activity.app.service_module.baoxiu.bean.SubmitEvaBean;

/**
 * 功能：业务接口的实现层，<br>
 */
public class BaoXiuService {
    /**
     * Supplies the base parameter map that every request starts from before its own keys are
     * added.
     */
    private RequestHelper mRequestHelper;
    private BaoXiuApi mBaoXiuApi;

    public BaoXiuService(RequestHelper requestHelper, Retrofit retrofit) {
        mRequestHelper = requestHelper;
        // Retrofit builds the BaoXiuApi implementation from the interface's annotations, so the
        // endpoint paths and HTTP methods come from that interface, not from this class.
        mBaoXiuApi = retrofit.create(BaoXiuApi.class);
    }

    /**
     * 获取报修的内容
     *
     * @return
     */
    public Observable<Response_BaoXiuContent> getBaoXiuContent() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // This request takes no caller input; it always sends the fixed code value "008" on top of
        // the base parameters.
        params.put("code", "008");
        // Only subscribeOn is set here, so a subscriber that updates views has to move results to
        // the main thread itself.
        return mBaoXiuApi.getBaoXiuContent(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取维修评价的标签
     *
     * @return
     */
    public Observable<EvaDetailBean> getWeiXiuLable(String oederId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The order id is sent under the key "order_id"; the three label and reason lookups below
        // share this same single-key shape.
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
     * 获取保洁的标签
     *
     * @return
     */
    public Observable<EvaDetailBean> getBaoJieLable(String oederId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", oederId);
        return mBaoXiuApi.getBaoJieLable(params).subscribeOn(Schedulers.io());
    }


    /**
     * 提交维修评价
     *
     * @return
     */
    public Observable<RepairOrderStatusBean> submitWeiXiuEva(SubmitEvaBean submitEvaBean) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Server keys are spelled "label" while the bean getters say "lable"; a new field needs
        // the key spelling the server expects, not the getter's.
        params.put("content", submitEvaBean.getContent());
        params.put("content_label", submitEvaBean.getContent_lable());
        params.put("label_score", submitEvaBean.getLable_score());
        params.put("content_label_ids", submitEvaBean.getContent_lable_ids());
        params.put("order_id", submitEvaBean.getOrder_id());
        params.put("uid", submitEvaBean.getUid());
        // The repair evaluation sends update_time, while the cleaning evaluation below does not.
        params.put("update_time", submitEvaBean.getUpdate_time());
        return mBaoXiuApi.submitWeiXiuEva(params).subscribeOn(Schedulers.io());
    }


    /**
     * 提交保洁评价
     *
     * @return
     */
    public Observable<CleaningEvaluateBean> submitBaoJieEva(SubmitEvaBean submitEvaBean) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", submitEvaBean.getContent());
        params.put("content_label", submitEvaBean.getContent_lable());
        params.put("content_label_ids", submitEvaBean.getContent_lable_ids());
        params.put("label_score", submitEvaBean.getLable_score());
        params.put("order_id", submitEvaBean.getOrder_id());
        params.put("uid", submitEvaBean.getUid());

        // If building the call throws, the exception is discarded and null is returned, so callers
        // must check for null before subscribing.
        Observable<CleaningEvaluateBean> observable = null;
        try {
            observable = mBaoXiuApi.submitBaoJieEva(params).subscribeOn(Schedulers.io());
        } catch (Exception ex) {
            ex.getMessage();
        }

        return observable;
    }


    /**
     * 提交返修评价
     *
     * @param content   订单描述
     * @param update_time  更新时间
     * @param reason 原因
     * @param order_id 订单唯一标识
     * @param uid   提交人标识
     * @return
     */
    public Observable<RepairOrderStatusBean> submitFanXiuEva(String content,String update_time, String reason,String order_id,String uid) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("content", content);
        // The rework evaluation takes loose strings instead of a SubmitEvaBean and adds a "reason"
        // key that the other evaluations lack.
        params.put("update_time", update_time);
        params.put("reason", reason);
        params.put("order_id", order_id);
        params.put("uid", uid);
        return mBaoXiuApi.submitFanXiuEva(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获得报修区域
     *
     * @return
     */
    public Observable<RepairAreaObjectBean> getAreaList() {
        // The area list needs nothing beyond the base parameters.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mBaoXiuApi.getRepairArea(params).subscribeOn(Schedulers.io());
    }


    /**
     * 获得报修类型
     *
     * @return
     */
    public Observable<RepairAreaObjectBean> getTypeList(String label_type) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // label_type chooses which set of repair types the server returns.
        params.put("label_type", label_type);

        return mBaoXiuApi.getRepairType(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获得维修进度
     *
     * @return
     */
    public Observable<RepairProgressObjectBean> getRepairProgress(String repair_order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", repair_order_id);

        return mBaoXiuApi.getRepairProgress(params).subscribeOn(Schedulers.io());
    }


    /**
     * 获得维修列表
     *
     * @return
     */
    public Observable<RepairOrderListObjectBean> getRepairOrderList(int pageSize, int page) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The ints are turned into strings by concatenation, e.g. page 2 gives "2"; the signature
        // takes pageSize first and page second, so callers must keep that order.
        params.put("pageNumber", "" + page);
        params.put("pageSize", "" + pageSize);
        return mBaoXiuApi.getRepairOrderList(params).subscribeOn(Schedulers.io());
    }


    /**
     * 订单接受或者拒绝
     *
     * @return
     */
    public Observable<RepairOrderStatusBean> orderAccept(String order_id, String isAccept, String update_time, String reject_reason) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        // The accept or reject choice is sent under the key "type", and reject_reason goes along
        // whatever that choice is.
        params.put("type", isAccept);
        params.put("update_time", update_time);
        params.put("reject_reason", reject_reason);

        return mBaoXiuApi.orderAccept(params).subscribeOn(Schedulers.io());
    }


    /**
     * 取消订单
     *
     * @return
     */
    public Observable<RepairOrderStatusBean> cancelOrder(String order_id, String update_time, String cancel_reason) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        params.put("update_time", update_time);
        // As in the accept and hurry calls, update_time is sent with the order id.
        params.put("cancel_reason", cancel_reason);

        return mBaoXiuApi.cancelOrder(params).subscribeOn(Schedulers.io());
    }


    /**
     * 加急订单
     *
     * @return
     */
    public Observable<RepairOrderStatusBean> hurryOrder(String order_id, String update_time) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        params.put("update_time", update_time);
        return mBaoXiuApi.hurryOrder(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取订单详情
     *
     * @return
     */
    public Observable<RepairDetailObjectBean> getOrderDetail(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mBaoXiuApi.getOrderDetail(params).subscribeOn(Schedulers.io());
    }


    /**
     * 维修订单提交
     *
     * @return
     */
    public Observable<BaseBean> sendRepairContent(RepairSubmitBean repairSubmitBean) {
        Map<String, String> params2 = mRequestHelper.getHttpRequestMap();
        // The bean's fields become the request map, with Object values rather than the String
        // values the other methods send.
        Map<String, Object> params = BeanToMapUtil.objectToMap(repairSubmitBean);
        Iterator iter = params2.keySet().iterator();
        // Base parameters are copied over the bean map after it is built, so a key present in both
        // ends up with the base value.
        while (iter.hasNext()) {
            String key = (String) iter.next();
            Object val = params2.get(key);
            params.put(key, val);
        }
        // Logs the whole merged map at error level under the tag "test" before sending.
        LogUtils.e("test", "***********string=" + params.toString());
        return mBaoXiuApi.sendRepairContent(params).subscribeOn(Schedulers.io());
    }


}
