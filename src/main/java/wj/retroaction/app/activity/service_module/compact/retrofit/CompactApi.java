/*
 * Declares the Retrofit endpoints for the contract screens. Each method posts a form-encoded body
 * built from its map to its own path under api/common, and returns an rx Observable that parses
 * the reply into the named bean type. CompactService builds the implementation with
 * Retrofit.create and fills each map before the call. The Observables come from Retrofit, so no
 * request is sent until something subscribes, and each subscription sends its own request.
 */
package wj.retroaction.app.activity.service_module.compact.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.compact.bean.CompactApplyDetailBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailHistoryObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactDetailObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactHistoryViewBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactInstallmentObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactPayInfoObjectBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactReletAgreementBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactRenewBean;
import wj.retroaction.app.activity.service_module.compact.bean.CompactSelectReasonBean;
import wj.retroaction.app.activity.service_module.compact.bean.ServiceBaseBean;

/**
 * Every method takes a String-valued map except submitSubletApi. Its map holds Object values,
 * which Retrofit turns into form text through its string converter, defaulting to toString.
 */
public interface CompactApi {

    @FormUrlEncoded
    @POST("api/common/0403")
    Observable<CompactObjectBean> getCompactList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/0407")
    Observable<CompactDetailObjectBean> getCompactDetail(@FieldMap Map<String, String> map);


    @FormUrlEncoded
    @POST("api/common/0409")
    Observable<CompactInstallmentObjectBean> getCompactInstallment(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1406")
    Observable<CompactPayInfoObjectBean> getCompactPayInfo(@FieldMap Map<String, String> map);

    /**
     * getCompactDetailHistroy is called by this exact name from CompactService, so renaming it
     * means changing both files.
     */
    @FormUrlEncoded
    @POST("api/common/1710")
    Observable<CompactDetailHistoryObjectBean> getCompactDetailHistroy(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/0324")
    Observable<ServiceBaseBean> getIsRenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1705")
    Observable<CompactApplyDetailBean> loadCompactApplyDetail(@FieldMap Map<String, String> map);

    /**
     * canCancelApply, submitCancelReason, check_whether_the_housing and sendPDFApi parse into the
     * shared BaseBean rather than a contract-specific bean.
     */
    @FormUrlEncoded
    @POST("api/common/1706")
    Observable<BaseBean> canCancelApply(@FieldMap Map<String, String> map);

    /**
     * loadCompactCancelReason and getSurrenderReasonApi both parse into CompactSelectReasonBean,
     * so the cancel and surrender reason lists share one response shape.
     */
    @FormUrlEncoded
    @POST("api/common/1707")
    Observable<CompactSelectReasonBean> loadCompactCancelReason(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1708")
    Observable<BaseBean> submitCancelReason(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1709")
    Observable<CompactHistoryViewBean> loadHistoryViewList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1711")
    Observable<CompactReletAgreementBean> load_relet_agreement_detail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/common/1712")
    Observable<BaseBean> check_whether_the_housing(@FieldMap Map<String, String> map);

    /* ************ 退租 ********** */
    /**
     * 退租原因
     */
    @FormUrlEncoded
    @POST("api/common/1701")
    Observable<CompactSelectReasonBean> getSurrenderReasonApi(@FieldMap Map<String, String> requestBodyNetExpenses);

    /**
     * 提交申请
     */
    @FormUrlEncoded
    @POST("api/common/1702")
    Observable<CompactRenewBean> submitSurrenderApi(@FieldMap Map<String, String> requestBodyNetExpenses);
    /* ************ 转租 ********** */
    /**
     * 转租申请
     */
    @FormUrlEncoded
    @POST("api/common/1703")
    Observable<CompactRenewBean> submitSubletApi(@FieldMap Map<String, Object> requestBodyNetExpenses);

    /**
     * 续租申请
     */
    @FormUrlEncoded
    @POST("api/common/1704")
    Observable<CompactRenewBean> submitRenewApi(@FieldMap Map<String, String> requestBodyNetExpenses);

    /**
     * 发送PDF
     */
    @FormUrlEncoded
    @POST("api/common/0408")
    Observable<BaseBean> sendPDFApi(@FieldMap Map<String, String> requestBodyNetExpenses);

}
