/*
 * Turns server-provided payment data into what the WeChat and Alipay SDKs take. For WeChat,
 * sendPayReq first copies a PayWechatBean into the shared req field through genPayReq, then
 * registers the app id with the application-wide WeChat API, and only then sends req. The field
 * must be filled before sendReq runs. For Alipay, getOrderInfo builds the order string and
 * getSignType supplies the separate sign-type pair in the same format.
 */
package wj.retroaction.app.activity.service_module.pay.action;

import com.android.baselibrary.base.BaseApplication;
import com.tencent.mm.sdk.modelpay.PayReq;

import wj.retroaction.app.activity.service_module.pay.bean.PayAlipayBean;
import wj.retroaction.app.activity.service_module.pay.bean.PayWechatBean;

/**
 * 功能：通用处理
 */

public class PayCommonAction {


    /**
     * Holds the last request built by genPayReq; each call replaces it, and sendPayReq reads it
     * right after.
     */
    private PayReq req;

    /**
     * 将微信支付的信息转换为PayReq
     *
     * @param payWechatBean
     */
    private void genPayReq(PayWechatBean payWechatBean) {
        // A fresh PayReq each time, so no field from an earlier payment carries over.
        req = new PayReq();
        //设置参数
        req.appId = payWechatBean.getAppid();
        req.partnerId = payWechatBean.getMerchant_id();
        req.prepayId = payWechatBean.getPrepay_id();
        req.packageValue = payWechatBean.getPackageValue();
        req.nonceStr = payWechatBean.getNoncestr();
        req.timeStamp = payWechatBean.getTimestamp();
        req.sign = payWechatBean.getSign();
    }

    /**
     * 拉起微信支付
     *
     * @param payWechatBean
     */
    public void sendPayReq(PayWechatBean payWechatBean) {
        //转换数据
        genPayReq(payWechatBean);
        //注册应用
        BaseApplication.getInstance().getWeChatApi().registerApp(payWechatBean.getAppid());
        //执行请求
        BaseApplication.getInstance().getWeChatApi().sendReq(req);
    }

    /**
     * 创建支付宝订单
     *
     * @param orderNo
     * @param payAlipayBean
     * @return
     */
    public String getOrderInfo(String orderNo, PayAlipayBean payAlipayBean) {
        // Each pair is written as key="value" and joined by &, for example
        // partner="P"&seller_id="S"&out_trade_no="N" and so on; a null getter result is written as
        // the text null inside the quotes.
        String orderInfo = "partner=" + "\"" + payAlipayBean.getMerchant_id() + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + payAlipayBean.getAccount() + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + payAlipayBean.getSubject() + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + payAlipayBean.getBody() + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + payAlipayBean.getTotal_fee() + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + payAlipayBean.getNotify_url() + "\"";
        // 服务接口名称
        orderInfo += "&service=" + "\"" + payAlipayBean.getService() + "\"";
        // 支付类型
        orderInfo += "&payment_type=" + "\"" + payAlipayBean.getPayment_type() + "\"";
        // 参数编码
        orderInfo += "&_input_charset=" + "\"" + payAlipayBean.get_input_charset() + "\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=" + "\"" + payAlipayBean.getIt_b_pay() + "\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=" + "\"" + payAlipayBean.getReturn_url() + "\"";

        return orderInfo;
    }

    public String getSignType() {
        return "sign_type=\"RSA\"";
    }

}
