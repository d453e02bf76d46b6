package wj.retroaction.app.activity.service_module.pay.retrofit;

import com.android.baselibrary.base.BaseBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import wj.retroaction.app.activity.service_module.pay.bean.PayBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayCheckResultBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderDetailsBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderNoBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayResultBean;

/**
 * Retrofit interface of the rent bill and payment endpoints: each posts the form PayService
 * builds. The first commit names no paths for them; these are the ones the server stand-in
 * (stubs/server/ContractArea) answers.
 */
public interface IPayApi {

    /** 应付账单 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_1")
    Observable<PayBillBean> getPayBillList(@FieldMap Map<String, String> params);

    /** 未出账单 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_2")
    Observable<PayNoBillBean> getPayNoBillList(@FieldMap Map<String, String> params);

    /** 缴费前校验 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_3")
    Observable<PayCheckResultBean> checkPay(@FieldMap Map<String, String> params);

    /** 部分支付：按金额重新拆分账单 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_4")
    Observable<PayBillBean> getPointPaymentApi(@FieldMap Map<String, String> params);

    /** 生成支付订单 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_5")
    Observable<PayOrderNoBean> getPayOrderNoApi(@FieldMap Map<String, String> params);

    /** 取消支付订单 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_6")
    Observable<BaseBean> cancelPay(@FieldMap Map<String, String> params);

    /** 查询支付结果 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_7")
    Observable<PayResultBean> getPayResultApi(@FieldMap Map<String, String> params);

    /** 缴费记录 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_8")
    Observable<PayOrderBean> getPayOrderListApi(@FieldMap Map<String, String> params);

    /** 缴费记录详情 */
    @FormUrlEncoded
    @POST("app_api_pay/api/pay_9")
    Observable<PayOrderDetailsBean> getPayOrderDetailsApi(@FieldMap Map<String, String> params);
}
