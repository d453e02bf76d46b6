package wj.retroaction.app.activity.service_module.baoxiu.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.baoxiu.bean.CleaningEvaluateBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.EvaDetailBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairAreaObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairDetailObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderListObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairOrderStatusBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepairProgressObjectBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.RepeatReasonBean;
import wj.retroaction.app.activity.service_module.baoxiu.bean.Response_BaoXiuContent;

/**
 * The repair requests, and the cleaning evaluation ones that BaoXiuService also sends. Every call
 * is a form POST of the map BaoXiuService builds. The repair paths follow the numbering of the
 * cleaning API (ICleanApi); the cleaning evaluation takes the two cleaning numbers ICleanApi
 * leaves free (6 and 7).
 */
public interface BaoXiuApi {

    /** The signed-in user's valid contracts for the repair form (code=008). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_1")
    Observable<Response_BaoXiuContent> getBaoXiuContent(@FieldMap Map<String, String> params);

    /** The repair areas. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_2")
    Observable<RepairAreaObjectBean> getRepairArea(@FieldMap Map<String, String> params);

    /** The labels under one label (label_type): the types of an area, projects of a type, problems of a project. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_3")
    Observable<RepairAreaObjectBean> getRepairType(@FieldMap Map<String, String> params);

    /** Files a repair order. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_4")
    Observable<BaseBean> sendRepairContent(@FieldMap Map<String, Object> params);

    /** The user's repair orders, one page (pageNumber, pageSize). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_5")
    Observable<RepairOrderListObjectBean> getRepairOrderList(@FieldMap Map<String, String> params);

    /** One repair order (order_id). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_6")
    Observable<RepairDetailObjectBean> getOrderDetail(@FieldMap Map<String, String> params);

    /** The steps a repair order went through (order_id). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_7")
    Observable<RepairProgressObjectBean> getRepairProgress(@FieldMap Map<String, String> params);

    /** Cancels an order not yet taken (order_id, update_time, cancel_reason). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_8")
    Observable<RepairOrderStatusBean> cancelOrder(@FieldMap Map<String, String> params);

    /** Reminds the service of an order waiting for a worker (order_id, update_time). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_9")
    Observable<RepairOrderStatusBean> hurryOrder(@FieldMap Map<String, String> params);

    /** Accepts (type=Y) or refuses (type=N, reject_reason) a finished repair. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_10")
    Observable<RepairOrderStatusBean> orderAccept(@FieldMap Map<String, String> params);

    /** The reasons a repair can be asked for again (order_id). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_11")
    Observable<RepeatReasonBean> getFanXiuReason(@FieldMap Map<String, String> params);

    /** Asks for a repair again (order_id, update_time, reason, content). */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_12")
    Observable<RepairOrderStatusBean> submitFanXiuEva(@FieldMap Map<String, String> params);

    /** The worker's name and the labels of each star count, for a repair order. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_13")
    Observable<EvaDetailBean> getWeiXiuLable(@FieldMap Map<String, String> params);

    /** Evaluates a repair order. */
    @FormUrlEncoded
    @POST("app_api_repair/api/repair_14")
    Observable<RepairOrderStatusBean> submitWeiXiuEva(@FieldMap Map<String, String> params);

    /** The cleaner's name and the labels of each star count, for a cleaning order. */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_6")
    Observable<EvaDetailBean> getBaoJieLable(@FieldMap Map<String, String> params);

    /** Evaluates a cleaning order. */
    @FormUrlEncoded
    @POST("app_api_cleaning/api/cleaning_7")
    Observable<CleaningEvaluateBean> submitBaoJieEva(@FieldMap Map<String, String> params);
}
