/*
 * Wraps the payment endpoints of the Retrofit-built IPayApi so that each returns an RxJava
 * Observable. Every method follows the same path: it takes the parameter map from RequestHelper,
 * adds its own string fields, passes the map to the matching IPayApi call and subscribes on the io
 * scheduler. No observeOn is applied here, so the caller chooses the thread results are delivered
 * on and must switch threads before touching views. The instance keeps no state beyond the two
 * helpers set in the constructor.
 */
package wj.retroaction.app.activity.service_module.pay.retrofit;

import com.android.baselibrary.base.BaseBean;
import com.android.baselibrary.networkhelper.retrofit.RequestHelper;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.schedulers.Schedulers;

import wj.retroaction.app.activity.service_module.pay.bean.PayBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayCheckResultBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayNoBillBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderDetailsBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayOrderNoBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayResultBean;

public class PayService {
    /**
     * Built once in the constructor and shared by every service method.
     */
    private IPayApi mIPayApi;
    /**
     * Supplies the parameter map that every request starts from.
     */
    private RequestHelper mRequestHelper;

    public PayService(RequestHelper requestHelper, Retrofit retrofit) {
        this.mRequestHelper = requestHelper;
        // Retrofit.create builds the IPayApi implementation from its annotations, so the Retrofit
        // passed in decides the base URL and the converters.
        this.mIPayApi = retrofit.create(IPayApi.class);
    }

    /**
     * 获取缴费清单
     */
    public Observable<PayBillBean> getPayBillList() {
        // Methods without arguments send only the parameters from RequestHelper.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mIPayApi.getPayBillList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取无需缴费清单
     */
    public Observable<PayNoBillBean> getPayNoBillList() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mIPayApi.getPayNoBillList(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取交费记录
     */
    public Observable<PayOrderBean> getPayOrderListService() {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        return mIPayApi.getPayOrderListApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取交费记录详情
     */
    public Observable<PayOrderDetailsBean> getPayOrderDetailsService(String orderId) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // The field is added after the map is fetched, so an "order_id" entry already in the map
        // is replaced by this value.
        params.put("order_id", orderId);
        return mIPayApi.getPayOrderDetailsApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取查询交费结果
     */
    public Observable<PayResultBean> getPayResultService(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        return mIPayApi.getPayResultApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取积分交费情况子项
     */
    public Observable<PayBillBean> getPointPayment(String part_pay_amount, String payable_bill_info) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        // Both values are sent as given; the amount is not parsed or checked here.
        params.put("part_pay_amount", part_pay_amount);
        params.put("payable_bill_info", payable_bill_info);
        return mIPayApi.getPointPaymentApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 获取账单对应的订单号
     */
    public Observable<PayOrderNoBean> getPayOrderNo(String pay_way, String payable_bill_info,
                                                    String payer_id, String total_amount) {
        // The four fields go out as plain strings; nothing here checks that total_amount agrees
        // with payable_bill_info.
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("pay_way", pay_way);
        params.put("payable_bill_info", payable_bill_info);
        params.put("payer_id", payer_id);
        params.put("total_amount", total_amount);
        return mIPayApi.getPayOrderNoApi(params).subscribeOn(Schedulers.io());
    }

    /**
     * 缴费前校验
     */
    public Observable<PayCheckResultBean> checkPay(String payable_bill_info, String payer_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("payable_bill_info", payable_bill_info);
        params.put("payer_id", payer_id);
        // Nothing in this class ties this check to getPayOrderNo, so the caller decides whether to
        // go on when the check fails.
        return mIPayApi.checkPay(params).subscribeOn(Schedulers.io());
    }

    /**
     * 用户取消订单，告诉服务器状态变化
     */
    public Observable<BaseBean> cancelPay(String order_id) {
        Map<String, String> params = mRequestHelper.getHttpRequestMap();
        params.put("order_id", order_id);
        // The response is typed only as BaseBean, so callers get no order-specific data back.
        return mIPayApi.cancelPay(params).subscribeOn(Schedulers.io());
    }


}
